package photos

/** Plain stand-ins for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or calls: a marker type with no member that InHouseAdHelper uses. */
interface PhotoViewHolder
