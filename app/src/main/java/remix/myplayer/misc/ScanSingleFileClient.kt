/*
 * Turns the callback-based MediaScannerConnection into one suspended result. Once connected, it
 * asks the scanner to scan a single file. When that scan completes, it disconnects and resumes the
 * waiting coroutine with the scanned file's uri, which may be null.
 */
package remix.myplayer.misc

import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class ScanSingleFileClient(
    private val connection: Ref.ObjectRef<MediaScannerConnection>,
    private val file: File,
    private val continuation: CancellableContinuation<Uri?>
) : MediaScannerConnection.MediaScannerConnectionClient {
    override fun onMediaScannerConnected() {
        connection.element?.scanFile(file.absolutePath, "audio/*")
    }

    override fun onScanCompleted(path: String, uri: Uri?) {
        connection.element?.disconnect()
        continuation.resume(uri)
    }

}
