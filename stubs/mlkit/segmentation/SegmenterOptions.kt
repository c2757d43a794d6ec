// Stand-in for ML Kit's segmenter options: the detector mode.
package segmentation

class SegmenterOptions(@JvmField val detectorMode: Int)
