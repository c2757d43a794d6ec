// Stand-in for a grab-bag of library helpers under one scrambled name: z is ML Kit's
// logging-options conversion of segmenter options (the detector mode).
package com.bumptech.glide

import segmentation.SegmenterOptions

object c_2 {
    @JvmStatic
    fun z(options: SegmenterOptions): Any = options.detectorMode
}
