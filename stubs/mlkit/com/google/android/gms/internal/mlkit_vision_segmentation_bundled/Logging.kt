// Stand-in for ML Kit segmentation's logging event builders (ML Kit is not served here): the event
// type, the options and the built event.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled

enum class zzny { TYPE_THICK, TYPE_THIN }

class zzsv(@JvmField val event: zzob, @JvmField val kind: Int)

interface zztf {
    fun zza(): zzsv
}

class zzob {
    @JvmField var type: zzny? = null
    @JvmField var options: Any? = null

    fun zze(type: zzny): zzob = apply { this.type = type }

    fun zzg(options: Any?): zzob = apply { this.options = options }
}

class zzqo {
    @JvmField var mode: Any? = null

    fun zzc(mode: Any?): zzqo = apply { this.mode = mode }

    fun zzf(): zzqo = this
}

object zztj {
    @JvmStatic
    fun zzg(builder: zzob, kind: Int): zzsv = zzsv(builder, kind)
}
