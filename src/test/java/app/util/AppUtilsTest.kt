/*
 * Checks that AppUtils.loadGlideModule, given a class name as a string, returns an instance of
 * that Glide module class.
 */
package app.util

import app.glide.StorageGlideModule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun theManifestsGlideModuleIsLoaded() {
        assertTrue(AppUtils.loadGlideModule("app.glide.StorageGlideModule") is StorageGlideModule)
    }
}
