package app.ads

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

class ReviewRequestListener<T> : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {

        println("Nilo inAppReviewRequest ${task.isSuccessful}")

        if (task.isSuccessful) {
            // Only a successful task replaces the stored review info; a failure keeps the previous one.
            AdsHandler.reviewInfo = task.result as ReviewInfo
        }
    }
}
