// Stand-in for androidx.privacysandbox.ads' topics API (not a dependency here): its
// GetTopicsRequest, its TopicsManager (here TopicsManagerCompat, as the platform class shares the
// name) and TopicsManagerImpl, the implementation over the platform TopicsManager (kind 1 also
// passes shouldRecordObservation, as on AdServices 5).
package adservices

import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class GetTopicsRequest(val adsSdkName: String = "", val shouldRecordObservation: Boolean = false)

abstract class TopicsManagerCompat {
    abstract suspend fun getTopics(request: GetTopicsRequest): GetTopicsResponse
}

class TopicsManagerImpl(private val topicsManager: TopicsManager, private val kind: Int) : TopicsManagerCompat() {
    /**
     * Returns the platform GetTopicsResponse, unlike the library's TopicsManager, which converts
     * it into its own GetTopicsResponse of Topic objects.
     */
    override suspend fun getTopics(request: GetTopicsRequest): GetTopicsResponse {
        val builder = android.adservices.topics.GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName)
        if (kind == 1) builder.setShouldRecordObservation(request.shouldRecordObservation)
        return suspendCancellableCoroutine { continuation ->
            topicsManager.getTopics(builder.build(), Runnable::run, continuation.asOutcomeReceiver())
        }
    }
}
