package com.cyveDex.util.downloaders.generic_downloader.models

/** A snapshot of one running download, handed from the downloader to the worker. */
data class VideoTaskItem(
    val url: String,
    var fileName: String = "",
    var filePath: String = "",
    var totalSize: Long = 0,
    var downloadSize: Long = 0,
) {
    val percent: Int get() = if (totalSize > 0) (downloadSize * 100 / totalSize).toInt() else 0
}
