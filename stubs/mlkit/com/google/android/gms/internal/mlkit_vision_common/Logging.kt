// Stand-in for ML Kit vision-common's internal input-image logging (ML Kit is not served here):
// zzms.zzb names the logger, zzmu.zza records one image's size and timing to the log.
package com.google.android.gms.internal.mlkit_vision_common

import android.util.Log

class zzms private constructor(val name: String) {
    companion object {
        @JvmStatic
        fun zzb(name: String) = zzms(name)
    }
}

object zzmu {
    @JvmStatic
    fun zza(logger: zzms, format: Int, source: Int, startMs: Long, height: Int, width: Int, bytes: Int, rotation: Int) {
        Log.d(logger.name, "image $width x $height, $bytes bytes, format $format, source $source, rotation $rotation")
    }
}
