package adjustment

/** The adjust screen's helper; it holds nothing the screen reads. */
class AdjustLogger
