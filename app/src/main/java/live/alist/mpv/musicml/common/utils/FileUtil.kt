/*
 * Moves finished downloads into a chosen folder without overwriting files already there.
 * resolvePath finds the first free name. moveToPublicDirectory then creates the folder and moves
 * the file, copying and deleting it when a plain rename fails.
 */
package live.alist.mpv.musicml.common.utils

import android.content.Context
import java.io.File
import live.alist.mpv.musicml.config.download.core.ResolvedPath

object FileUtil {
    /**
     * Moves a finished download to [desiredPath]/[desiredFileName]; when that name is taken, a
     * number is added ("name (1).ext"). Returns the absolute path it was moved to.
     */
    fun moveToPublicDirectory(
        context: Context,
        sourceFile: File,
        desiredPath: String,
        desiredFileName: String,
    ): String {
        val resolved = resolvePath(desiredPath, desiredFileName)
        val target = File(resolved.finalPath)
        target.parentFile?.mkdirs()
        // renameTo returns false instead of throwing, for example when source and target lie on
        // different file systems. The bytes are then copied to the free name and the source is
        // removed.
        if (!sourceFile.renameTo(target)) {
            sourceFile.copyTo(target, overwrite = false)
            sourceFile.delete()
        }
        return target.absolutePath
    }

    private fun resolvePath(directory: String, fileName: String): ResolvedPath {
        val base = fileName.substringBeforeLast('.')
        // For "song.mp3" the base is "song" and the extension "mp3". With no dot, the base keeps
        // the whole name and the extension is empty, so the result is "name (1)".
        val extension = fileName.substringAfterLast('.', "")
        var candidate = fileName
        var index = 1
        // Counts up from 1 until no file has the name: with song.mp3 and song (1).mp3 present, the
        // loop ends at song (2).mp3.
        while (File(directory, candidate).exists()) {
            candidate = if (extension.isEmpty()) "$base ($index)" else "$base ($index).$extension"
            index++
        }
        return ResolvedPath(File(directory, candidate).absolutePath, candidate)
    }
}
