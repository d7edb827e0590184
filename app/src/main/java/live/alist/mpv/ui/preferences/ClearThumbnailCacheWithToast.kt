/*
 * Clears the thumbnail cache off the caller's thread and then reports the outcome to the user with
 * a toast.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import android.widget.Toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import live.alist.mpv.R
import live.alist.mpv.domain.thumbnail.ThumbnailRepository

internal suspend fun clearThumbnailCacheWithToast(thumbnailRepository: ThumbnailRepository, context: Context) {
    // The clear runs on the IO dispatcher, and withContext suspends until it ends and then resumes
    // in the caller's context, where both toasts are created.
    val result = withContext(Dispatchers.IO) {
        clearThumbnailCacheResult(thumbnailRepository)
    }
    if (result.isSuccess) {
        Toast.makeText(context, context.getString(R.string.pref_thumbnail_cache_cleared), 0).show()
    }
    // A Result is either a success or holds an exception, so exactly one of the two toasts
    // appears; the failure toast passes a different duration value (1) than the success toast (0).
    val error = result.exceptionOrNull()
    if (error != null) {
        val message = error.message ?: "Unknown error"
        Toast.makeText(context, context.getString(R.string.pref_thumbnail_cache_clear_failed, message), 1).show()
    }
}
