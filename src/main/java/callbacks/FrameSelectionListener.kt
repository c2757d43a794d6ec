package callbacks

/** What a tap on a template in the editor's strip calls with (position, FrameTemplate): FrameLambda. */
typealias FrameSelectionListener = (Any?, Any?) -> Any?
