// Stand-in for ML Kit's logging-options conversion of segmenter options (the detector mode).
package segmentation

object SegmenterLogging {
    @JvmStatic
    fun toLoggingOptions(options: SegmenterOptions): Any = options.detectorMode
}
