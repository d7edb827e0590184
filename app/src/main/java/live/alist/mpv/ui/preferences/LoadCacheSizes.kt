/*
 * Measures two on-disk folders on the IO dispatcher and writes their formatted sizes into the two
 * Compose state holders, so the preferences UI can show how much space each takes.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import androidx.compose.runtime.MutableState
import com.welsavo.app.util.image.ImageLoaderConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadCacheSizes(
    context: android.content.Context,
    imageCacheSize: MutableState<String>,
    thumbnailCacheSize: MutableState<String>
) = withContext(Dispatchers.IO) {
    imageCacheSize.value = run {
        // The image_cache folder is created first if it is missing, so it always exists before it
        // is measured; a failed mkdirs is ignored, while the thumbnails folder below is measured
        // without being created.
        val cacheDir = File(context.cacheDir, "image_cache").also { if (!it.exists()) it.mkdirs() }
        ImageLoaderConfig.formatFileSize(ImageLoaderConfig.getFolderSize(cacheDir))
    }

    thumbnailCacheSize.value = run {
        val thumbnailDir = File(context.filesDir, "thumbnails")
        ImageLoaderConfig.formatFileSize(ImageLoaderConfig.getFolderSize(thumbnailDir))
    }
}
