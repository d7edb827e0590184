/*
 * Resets the image cache confirmation flag and shows a long toast with the throwable's message
 * formatted into it. This happens on the calling thread, with no dispatcher switch.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import live.alist.mpv.R

internal fun showImageCacheClearFailed(
    context: Context,
    it: Throwable,
    isClearImageCacheConfirmShown: MutableState<Boolean>
) {
    isClearImageCacheConfirmShown.value = false
    Toast.makeText(
        context,
        context.getString(R.string.pref_advanced_image_cache_clear_failed, it.message),
        Toast.LENGTH_LONG
    ).show()
}
