/*
 * Makes model.BitmapPair usable under the same name in app.bitmap.
 */
package app.bitmap

typealias BitmapPair = model.BitmapPair
