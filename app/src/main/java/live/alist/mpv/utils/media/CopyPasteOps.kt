/*
 * copyFiles and moveFiles both run transfer, which walks the sources in order on the IO
 * dispatcher. It emits a progress event before and after each file, then either one completion
 * event or, on the first failure, one error event. A move first tries a plain rename and falls
 * back to copying and then deleting the source. Whatever the outcome, the paths finished so far go
 * to the media scanner, and MediaLibraryEvents is told the library changed.
 */
package live.alist.mpv.utils.media

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.coroutineContext

/**
 * Copies or moves files into a folder, reporting progress as it goes. A name already taken in the
 * destination gets " (1)", " (2)" ... before its extension. Cancelling the collector stops the
 * operation between blocks; a half-copied file is removed.
 */
object CopyPasteOps {
    /**
     * currentIndex is 1-based, so the first file reports 1 of totalFiles; totalBytes is summed
     * once, before any file is touched.
     */
    data class FileOperationProgress(
        val currentFile: String,
        val currentIndex: Int,
        val totalFiles: Int,
        val bytesDone: Long,
        val totalBytes: Long,
        val isComplete: Boolean = false,
        val error: String? = null,
    ) {
        /**
         * With 3 MiB of 12 MiB done this gives 0.25. When every source is empty, totalBytes is 0
         * and the value moves from 0 to 1 only on the completion event.
         */
        val progress: Float get() = if (totalBytes > 0) bytesDone.toFloat() / totalBytes else if (isComplete) 1f else 0f
    }

    fun copyFiles(context: Context, files: List<File>, destination: File): Flow<FileOperationProgress> =
        transfer(context, files, destination, move = false)

    fun moveFiles(context: Context, files: List<File>, destination: File): Flow<FileOperationProgress> =
        transfer(context, files, destination, move = true)

    private fun transfer(context: Context, files: List<File>, destination: File, move: Boolean): Flow<FileOperationProgress> = flow {
        val totalBytes = files.sumOf { it.length() }
        var done = 0L
        // A path is added only after its file finished, so the scan in finally never sees a
        // half-written target.
        val written = mutableListOf<String>()
        val removed = mutableListOf<String>()
        try {
            destination.mkdirs()
            files.forEachIndexed { index, source ->
                emit(FileOperationProgress(source.name, index + 1, files.size, done, totalBytes))
                val target = freeName(destination, source.name)
                // renameTo returns false when the move can't be a rename, for instance across
                // volumes; the byte copy below then carries out the move.
                if (move && source.renameTo(target)) {
                    // Nothing was streamed, so the file's whole size counts at once.
                    done += target.length()
                } else {
                    try {
                        source.inputStream().use { input ->
                            target.outputStream().use { output ->
                                val buffer = ByteArray(BUFFER_SIZE)
                                while (true) {
                                    // Checked before each block is read. The CancellationException
                                    // it throws deletes the partial target below and then passes
                                    // through the outer catch.
                                    coroutineContext.ensureActive()
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    done += read
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        target.delete()
                        throw e
                    }
                    // The source is deleted only after its copy closed without error.
                    if (move) source.delete()
                }
                written += target.absolutePath
                if (move) removed += source.absolutePath
                emit(FileOperationProgress(source.name, index + 1, files.size, done, totalBytes))
            }
            emit(FileOperationProgress("", files.size, files.size, done, totalBytes, isComplete = true))
        } catch (e: Exception) {
            // Cancellation is rethrown rather than turned into an error event.
            if (e is kotlinx.coroutines.CancellationException) throw e
            // currentIndex 0 marks the error event; bytesDone keeps what was written before the
            // failure.
            emit(FileOperationProgress("", 0, files.size, done, totalBytes, isComplete = true, error = e.message ?: e.toString()))
        } finally {
            // Let the media store learn of the new and the vanished files, then the screens reload.
            val paths = (written + removed).toTypedArray()
            if (paths.isNotEmpty()) MediaScannerConnection.scanFile(context, paths, null, null)
            MediaLibraryEvents.notifyChanged()
        }
    }.flowOn(Dispatchers.IO)

    private fun freeName(dir: File, name: String): File {
        var candidate = File(dir, name)
        val base = name.substringBeforeLast('.')
        val extension = name.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
        var n = 1
        // If clip.mp4 is taken, clip (1).mp4 is tried, then clip (2).mp4. archive.tar.gz becomes
        // archive.tar (1).gz, and a name without a dot simply gets the suffix.
        while (candidate.exists()) candidate = File(dir, "$base (${n++})$extension")
        return candidate
    }

    private const val BUFFER_SIZE = 64 * 1024
}
