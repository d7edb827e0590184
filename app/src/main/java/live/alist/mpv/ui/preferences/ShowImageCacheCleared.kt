/*
 * Stores an already formatted image cache size, resets the confirmation flag and shows a short
 * toast. It does no thread switching itself, so the caller chooses the thread.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import live.alist.mpv.R

internal fun showImageCacheCleared(
    newSize: String,
    context: Context,
    imageCacheSize: MutableState<String>,
    isClearImageCacheConfirmShown: MutableState<Boolean>
) {
    imageCacheSize.value = newSize
    isClearImageCacheConfirmShown.value = false
    Toast.makeText(
        context,
        context.getString(R.string.pref_advanced_image_cache_cleared),
        Toast.LENGTH_SHORT
    ).show()
}
