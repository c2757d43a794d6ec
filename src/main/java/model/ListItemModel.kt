package model

import android.net.Uri

/**
 * One row of the card-design list: its design kind, the profile texts and the avatar.
 */
data class ListItemModel(
    val kind: Int,
    val title: String?,
    val subtitle: String?,
    val caption: String?,
    val footer: String?,
    val avatars: Uri?
)
