/*
 * Pairs the resolved final path of a download with its file name.
 */
package live.alist.mpv.musicml.config.download.core

data class ResolvedPath(
    val finalPath: String,
    val fileName: String
)
