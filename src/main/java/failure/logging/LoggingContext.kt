package failure.logging

/**
 * The argument of InHouseAdHelper's secondary constructor, which does not keep it.
 */
class LoggingContext
