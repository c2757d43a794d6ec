/*
 * Bundles what composeAvatar needs: image sources, a section limit, border width, error
 * placeholder and result callbacks.
 */
package avatar

import android.graphics.drawable.Drawable
import android.view.View

data class Avatar(
    val data: List<Any?>,
    val maxSectionSize: Int,
    val avatarBorderWidth: Int,
    val errorPlaceholder: Drawable?,
    val onSuccess: (Any, Any) -> Unit,
    val onError: (Any, Any) -> Unit
) {
    val clickListeners = mutableMapOf<Any?, View.OnLongClickListener?>()
}
