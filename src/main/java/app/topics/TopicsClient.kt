package app.topics

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import adservices.GetTopicsRequest
import adservices.AdServicesInfo
import adservices.DeferredFutures
import adservices.TopicsManagerImpl
import adservices.TopicsManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Wraps one backend. The create factory returns null when the AdServices extension level is below
 * 4.
 */
class TopicsClient constructor(val backend: TopicsManagerCompat) {

    /**
     * The async runs in a new Main scope that is not tied to any lifecycle. Its Deferred is handed
     * to DeferredFutures.asListenableFuture.
     */
    fun fetchTopics(request: GetTopicsRequest) =
        DeferredFutures.asListenableFuture(
            CoroutineScope(Dispatchers.Main).async { TopicsRequestFlow(this@TopicsClient, request) }
        )

    companion object {

        @JvmStatic
        fun create(context: Context): TopicsClient? {
            var managerBackend: TopicsManagerImpl? = null

            // ------------------------------
            // 🔹 Android version check (30+ required)
            // ------------------------------
            val extensionLevel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    // AdServicesInfo.adServicesVersion() is called only on API 30 and up. Below that the level counts as
                    // 0, so create returns null.
                    AdServicesInfo.adServicesVersion()
                else 0

            // ------------------------------
            // 🔹 AdServices version 5+ support
            // ------------------------------
            if (extensionLevel >= 5) {
                val topicsManager: TopicsManager =
                    context.getSystemService(TopicsManager::class.java)

                // Level 5 and above passes 1 to TopicsManagerImpl. Level 4 passes 0 below.
                managerBackend =
                    TopicsManagerImpl(topicsManager, 1)

            }

            // ------------------------------
            // 🔹 AdServices version 4 support
            // ------------------------------
            else if (
                (
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            AdServicesInfo.adServicesVersion()
                        else 0
                        ) == 4
            ) {

                val topicsManager: TopicsManager =
                    context.getSystemService(TopicsManager::class.java)

                managerBackend =
                    TopicsManagerImpl(topicsManager, 0)
            }

            // ------------------------------
            // 🔹 Return client OR null
            // ------------------------------
            return if (managerBackend != null) {
                TopicsClient(managerBackend)
            } else {
                null
            }
        }
    }
}
