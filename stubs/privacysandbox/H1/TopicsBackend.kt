// Stand-in for androidx.privacysandbox.ads' topics API (not a dependency here): a_2 is its
// GetTopicsRequest, f_2 its TopicsManager and d_2 the implementation over the platform
// TopicsManager (kind 1 also passes shouldRecordObservation, as on AdServices 5).
package H1

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class a_2(val adsSdkName: String = "", val shouldRecordObservation: Boolean = false)

abstract class f_2 {
    abstract suspend fun b(request: a_2): GetTopicsResponse
}

class d_2(private val topicsManager: TopicsManager, private val kind: Int) : f_2() {
    override suspend fun b(request: a_2): GetTopicsResponse {
        val builder = GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName)
        if (kind == 1) builder.setShouldRecordObservation(request.shouldRecordObservation)
        return suspendCancellableCoroutine { continuation ->
            topicsManager.getTopics(builder.build(), Runnable::run, continuation.asOutcomeReceiver())
        }
    }
}
