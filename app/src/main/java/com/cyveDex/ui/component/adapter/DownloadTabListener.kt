package com.cyveDex.ui.component.adapter

import com.cyveDex.data.local.room.entity.VideoInfo

/** What the detected-videos list reports: a download asked for (with the chosen format id), or the list closed. */
interface DownloadTabListener {
    fun onDownload(videoInfo: VideoInfo, formatId: String)
    fun onCancel()
}
