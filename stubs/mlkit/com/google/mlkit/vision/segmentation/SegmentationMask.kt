// Stand-in for ML Kit's segmentation mask (ML Kit is not served here): one foreground confidence
// (0..1) per pixel, row by row, in a float buffer.
package com.google.mlkit.vision.segmentation

import java.nio.ByteBuffer

class SegmentationMask(val buffer: ByteBuffer, val width: Int, val height: Int)
