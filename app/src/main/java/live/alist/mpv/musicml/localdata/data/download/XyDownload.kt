package live.alist.mpv.musicml.localdata.data.download

import androidx.room.Entity
import androidx.room.PrimaryKey
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.DownloadStatus
import live.alist.mpv.musicml.localdata.enums.DownloadTypes

/**
 * A download task (xy_download). [uid] is the song id for music downloads.
 */
@Entity(tableName = "xy_download")
data class XyDownload(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val url: String,
    val fileName: String,
    val filePath: String,
    val fileSize: Long = 0L,
    val tempFilePath: String = "",
    val typeData: DownloadTypes,
    val progress: Float = 0f,
    val totalBytes: Long = 0L,
    val downloadedBytes: Long = 0L,
    val status: DownloadStatus = DownloadStatus.QUEUED,
    val error: String? = null,
    val uid: String? = null,
    val title: String? = null,
    val cover: String? = null,
    val duration: Long? = null,
    val connectionId: Long? = null,
    val extend: String? = null,
    val music: XyMusic? = null,
    val updateTime: Long = System.currentTimeMillis(),
    val createTime: Long = System.currentTimeMillis(),
)
