package repository

/** Names the wallpaper pager as the data source its view model factory is given. */
class WallpaperRepository
