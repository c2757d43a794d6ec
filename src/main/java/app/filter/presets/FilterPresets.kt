/*
 * Holds a fixed, ordered table of named colour presets that the filter screen applies.
 */
package app.filter.presets

import com.sm.family.pelratec.model.FilterData

/** The filter screen's presets: red, green and blue scales and a saturation for each. */
object FilterPresets {
    /**
     * The last value is saturation: 1.0 keeps it, 0.0 for Mono removes colour, and 1.6 for Vivid
     * raises it; Original is all ones, which means no change.
     */
    val filters = arrayOf(
        FilterData("Original", 1.0f, 1.0f, 1.0f, 1.0f),
        FilterData("Warm", 1.2f, 1.0f, 0.8f, 1.1f),
        FilterData("Cool", 0.85f, 1.0f, 1.2f, 1.0f),
        FilterData("Mono", 1.0f, 1.0f, 1.0f, 0.0f),
        FilterData("Vintage", 1.1f, 1.0f, 0.75f, 0.6f),
        FilterData("Rose", 1.25f, 0.9f, 1.0f, 1.0f),
        FilterData("Lime", 0.9f, 1.2f, 0.9f, 1.0f),
        FilterData("Sepia", 1.2f, 1.05f, 0.8f, 0.3f),
        FilterData("Bright", 1.2f, 1.2f, 1.2f, 1.0f),
        FilterData("Fade", 0.95f, 0.95f, 0.95f, 0.6f),
        FilterData("Vivid", 1.0f, 1.0f, 1.0f, 1.6f),
        FilterData("Night", 0.8f, 0.85f, 1.1f, 0.8f),
    )
}
