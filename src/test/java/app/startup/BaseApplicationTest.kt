package app.startup

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {
    @Test
    fun theAppStartsFirebaseWithItsLocalOptionsSoAnalyticsLogs() {
        assertEquals("local-content", FirebaseApp.getInstance().options.projectId)

        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
            .logEvent("card", Bundle().apply { putString("catName", "Love") })
    }
}
