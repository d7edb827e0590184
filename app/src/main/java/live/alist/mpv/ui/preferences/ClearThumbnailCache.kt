/*
 * Clears the thumbnail cache through the repository, then, on the main thread, publishes the
 * recomputed folder size, resets the confirmation flag and shows a toast. On failure, it only
 * resets the flag and shows the error.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.welsavo.app.util.image.ImageLoaderConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.R
import live.alist.mpv.domain.thumbnail.ThumbnailRepository

internal suspend fun clearThumbnailCache(
    thumbnailRepository: ThumbnailRepository,
    context: Context,
    thumbnailCacheSize: MutableState<String>,
    isClearThumbsConfirmShown: MutableState<Boolean>
) {
    // runCatching sends any exception from clearing into onFailure, so both paths reset the
    // confirmation flag.
    runCatching {
        thumbnailRepository.clearThumbnailCache()
    }.onSuccess {
        // The size is measured again from the thumbnails folder under filesDir rather than assumed
        // to be empty, and this runs before the switch to Main.
        val newSize = ImageLoaderConfig.formatFileSize(
            ImageLoaderConfig.getFolderSize(File(context.filesDir, "thumbnails"))
        )
        withContext(Dispatchers.Main) {
            thumbnailCacheSize.value = newSize
            isClearThumbsConfirmShown.value = false
            Toast.makeText(
                context,
                context.getString(R.string.pref_advanced_thumbnail_cache_cleared),
                Toast.LENGTH_SHORT
            ).show()
        }
    }.onFailure {
        // it.message may be null, and it is formatted into the message string as it is.
        withContext(Dispatchers.Main) {
            isClearThumbsConfirmShown.value = false
            Toast.makeText(
                context,
                context.getString(R.string.pref_advanced_thumbnail_cache_clear_failed, it.message),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
