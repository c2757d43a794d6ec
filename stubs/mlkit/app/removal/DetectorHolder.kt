// Stand-in for ML Kit's selfie segmenter client (Segmentation.getClient(options), ML Kit is not
// served here), under the name the app uses: a segmenter that runs its task on its own executor.
package app.removal

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object DetectorHolder {
    val detector = Segmenter()

    class Segmenter {
        val closed = AtomicBoolean(false)
        val executor: Executor = Executors.newSingleThreadExecutor()
        val cancellationTokenSource = CancellationTokenSource()
        val taskRunner = TaskRunner()
    }

    class TaskRunner {
        fun <T> run(executor: Executor, callable: Callable<T>, token: CancellationToken): Task<T> =
            if (token.isCancellationRequested) Tasks.forCanceled() else Tasks.call(executor, callable)
    }
}
