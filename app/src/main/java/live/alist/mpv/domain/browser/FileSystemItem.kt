/*
 * Models one entry in a browser listing as either a folder with aggregate stats or a file wrapping
 * a Video, both sharing name, path and modification time.
 */
package live.alist.mpv.domain.browser

import live.alist.mpv.domain.media.model.Video

sealed class FileSystemItem {
    abstract val name: String
    abstract val path: String
    abstract val lastModified: Long

    /**
     * Aggregate stats default to zero or false when not supplied.
     */
    data class Folder(
        override val name: String,
        override val path: String,
        override val lastModified: Long,
        val videoCount: Int = 0,
        val totalSize: Long = 0L,
        val totalDuration: Long = 0L,
        val hasSubfolders: Boolean = false,
    ) : FileSystemItem()

    data class VideoFile(
        override val name: String,
        override val path: String,
        override val lastModified: Long,
        val video: Video,
    ) : FileSystemItem()
}
