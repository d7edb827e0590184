/*
 * Writes media info text to a .txt file in the activity's cache directory, then opens a share
 * chooser for it on the main thread; any exception while writing or launching is shown as a toast
 * instead.
 */
package live.alist.mpv.ui.mediainfo

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MediaInfoActivity.shareMediaInfo(
    textContent: String,
    fileName: String,
    uri: Uri?,
) {
    try {
        // For "movie.mkv" the file is mediainfo_movie.txt; a name with no dot is kept whole.
        val fileNameWithoutExt = fileName.substringBeforeLast('.')
        val shareFileName = "mediainfo_$fileNameWithoutExt.txt"
        val shareCacheFile = File(cacheDir, shareFileName)

        shareCacheFile.writeText(textContent)

        withContext(Dispatchers.Main) {
            launchShareIntent(this@shareMediaInfo, shareCacheFile, fileName)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            showShareFailure(this@shareMediaInfo, e)
        }
    }
}
