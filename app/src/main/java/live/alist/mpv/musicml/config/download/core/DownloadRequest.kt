/*
 * Describes one download: its source URL, file name, expected size and optional metadata such as
 * title, cover, music entry and connection id.
 */
package live.alist.mpv.musicml.config.download.core

import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.DownloadTypes

/**
 * Only url, fileName and fileSize must be given; type falls back to DownloadTypes.APK and duration
 * to 0.
 */
data class DownloadRequest(
    val url: String,
    val filePath: String? = null,
    val fileName: String,
    val fileSize: Long,
    val uid: String? = null,
    val title: String? = null,
    val type: DownloadTypes = DownloadTypes.APK,
    val cover: String? = null,
    val duration: Long = 0,
    val connectionId: Long? = null,
    val extend: String? = null,
    val music: XyMusic? = null,

    )
