package com.cyveDex.ui.main.video

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.cyveDex.data.local.model.LocalVideo
import com.cyveDex.util.FileUtil

/** The downloaded videos of the Video page. */
class VideoViewModel(private val fileUtil: FileUtil) : ViewModel() {
    val localVideos = ObservableField<List<LocalVideo>>(emptyList())

    fun refresh() = localVideos.set(fileUtil.listFiles())

    fun renameVideo(video: LocalVideo, newName: String): Boolean {
        val renamed = fileUtil.renameFile(video.file, newName) != null
        refresh()
        return renamed
    }

    fun deleteVideo(video: LocalVideo) {
        fileUtil.deleteFile(video.file)
        refresh()
    }
}
