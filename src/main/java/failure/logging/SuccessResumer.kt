/*
 * Bridges a Firebase Storage listing callback to a suspended coroutine.
 */
package failure.logging

import com.google.firebase.storage.ListResult
import com.google.firebase.storage.StorageReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a Storage listing's caller with the listed files.
 */
class SuccessResumer(private val continuation: Continuation<List<StorageReference>>) {
    fun invoke(result: ListResult) {
        // A continuation may be resumed only once, so invoke must run at most once per listing.
        continuation.resume(result.items)
    }
}
