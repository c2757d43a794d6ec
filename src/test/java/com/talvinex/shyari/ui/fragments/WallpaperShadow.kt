/*
 * Stands in for WallpaperManager.setBitmap when a test lists it in @Config shadows. Each bitmap it
 * receives is stored in the companion map under the which flag, so a later set for the same flag
 * replaces the earlier one. It always returns 1.
 */
package com.talvinex.shyari.ui.fragments

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's wallpaper for the wallpaper test: keeps what is set, per screen. Robolectric 4.18.1's
 * own WallpaperManager shadow names an SDK 36 class and can't load on SDK 35.
 */
@Implements(WallpaperManager::class)
class WallpaperShadow {
    @Implementation
    fun setBitmap(bitmap: Bitmap, visibleCrop: Rect?, allowBackup: Boolean, which: Int): Int {
        set[which] = bitmap
        return 1
    }

    companion object {
        /**
         * The map lives in the companion and is shared by every test in the run. Its keys are the
         * which values passed to setBitmap, such as FLAG_SYSTEM and FLAG_LOCK.
         */
        val set = HashMap<Int, Bitmap>()
    }
}
