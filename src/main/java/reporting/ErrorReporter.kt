package reporting

/** Names the video list as the data source its view model factory is given. */
class ErrorReporter
