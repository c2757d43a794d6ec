package repository

/** Names the backgrounds grid as the data source its view model factory is given. */
class PhotoViewHolder
