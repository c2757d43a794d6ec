/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: a marker type with no member that InHouseAdHelper uses.
 */
package photos

interface PhotoViewHolder
