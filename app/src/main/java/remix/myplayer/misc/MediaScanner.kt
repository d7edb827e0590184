/*
 * Walks a directory off the main thread to gather audio files by their extension's MIME type, then
 * hands them one at a time to the system media scanner, suspending until each scan reports back. A
 * loading dialog shows the current file name and is dismissed however the scan ends. Once every
 * file is done, observers of the external audio content uri are told the data changed. Each
 * per-file scan uses ScanSingleFileClient, which shares a reference to its connection so it can
 * start the scan and later disconnect.
 */
package remix.myplayer.misc

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import live.alist.mpv.R
import remix.myplayer.ui.dialog.dismissLoading
import remix.myplayer.ui.dialog.loadingState
import remix.myplayer.ui.dialog.showLoading
import remix.myplayer.ui.nav.MessageNotifier
import timber.log.Timber

class MediaScanner(val context: Context) {
    suspend fun scan(dir: File) {
        try {
            showLoading(context.getString(R.string.please_wait), false)
            val files = arrayListOf<File>()
            withContext(Dispatchers.IO) {
                getScanFiles(dir, files)
            }
            // Files are scanned strictly in order, since each call waits for its callback before
            // the next connection opens.
            for (file in files) {
                loadingState.update { it.copy(loadingText = file.name) }
                val result = scanSingleFile(file)
                Timber.v("$file -> ${result}")
            }
            MessageNotifier.show(R.string.scanned_finish)
            context.contentResolver.notifyChange(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null
            )
        } catch (e: Exception) {
            MessageNotifier.show(R.string.scan_failed, "$e")
        } finally {
            dismissLoading()
        }
    }

    // Hands the file to the system media scanner and waits for the resulting uri
    private suspend fun scanSingleFile(file: File): Uri? = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine<Uri?> { continuation ->
            val connection = Ref.ObjectRef<MediaScannerConnection>()
            connection.element = MediaScannerConnection(
                context,
                ScanSingleFileClient(connection, file, continuation)
            )
            connection.element.connect()
        }
    }

    companion object {
        // Collects audio files (playlists excluded) found at or below the given file
        @JvmStatic
        fun getScanFiles(file: File, fileList: ArrayList<File>) {
            if (file.isFile) {
                val index = file.name.lastIndexOf('.')
                // For "song.flac" this gives "flac"; a leading-dot name such as ".mp3" gives index
                // 0 and so no extension.
                val extension = if (index > 0) file.name.substring(index + 1) else null
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                if (!mime.isNullOrEmpty() && mime.startsWith("audio") && !mime.contains("mpegurl")) {
                    fileList.add(file)
                }
            } else if (file.isDirectory) {
                // A null listing, as from an unreadable directory, is skipped.
                val subFiles = file.listFiles()
                subFiles?.forEach {
                    getScanFiles(it, fileList)
                }
            }
        }
    }
}
