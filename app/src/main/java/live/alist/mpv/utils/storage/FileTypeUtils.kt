package live.alist.mpv.utils.storage

import java.io.File

/**
 * File kinds by extension (lower case, without the dot).
 */
object FileTypeUtils {
    val VIDEO_EXTENSIONS: Set<String> = setOf(
        "mp4", "mkv", "webm", "avi", "mov", "wmv", "flv", "m4v", "3gp", "3g2", "ts", "m2ts", "mts",
        "mpg", "mpeg", "vob", "ogv", "rm", "rmvb", "asf", "divx", "f4v",
    )

    fun isVideo(file: File): Boolean = file.extension.lowercase() in VIDEO_EXTENSIONS
}
