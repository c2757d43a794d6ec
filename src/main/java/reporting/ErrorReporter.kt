package reporting

/**
 * The video list's repository argument to the view-model factory. The Storage repository the
 * factory builds reports a failed listing itself (FailureLogger), so this holds nothing.
 */
class ErrorReporter
