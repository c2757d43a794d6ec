package L6

/** Names the frame preview as the data source its view model factory is given. */
class DefaultFactory
