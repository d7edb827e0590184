/*
 * Describes one download as a Room row, with its VideoInfo stored through RoomConverter. Display
 * values are worked out once, from the constructor arguments: a percentage, a size text and a
 * status word. The companion helpers format byte counts in binary units and map DownloadManager
 * status codes to words.
 */
package com.cyveDex.data.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.cyveDex.util.RoomConverter
import java.util.UUID

/** The state of one download, shown on the Progress tab. */
@Entity
@TypeConverters(RoomConverter::class)
data class ProgressInfo(
    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    var downloadId: Long = -1,
    var videoInfo: VideoInfo,
    var bytesDownloaded: Int = 0,
    var bytesTotal: Int = 0,
    @ColumnInfo(defaultValue = "0") var progressDownloaded: Long = 0,
    @ColumnInfo(defaultValue = "0") var progressTotal: Long = 0,
    var downloadStatus: Int = -1,
    var isLive: Boolean = false,
    var isM3u8: Boolean = false,
    var fragmentsDownloaded: Int = 0,
    var fragmentsTotal: Int = 0,
    var infoLine: String = "",
) {
    /**
     * Whole percent, truncated. For example, 512 of 2048 gives 25. A zero or negative total gives
     * 0 rather than dividing by zero.
     */
    var progress: Int = if (progressTotal > 0) (progressDownloaded * 100 / progressTotal).toInt() else 0

    /**
     * For example, 1536 and 3145728 give "1.50 KB/3.00 MB".
     */
    var progressSize: String = formatSize(progressDownloaded) + "/" + formatSize(progressTotal)

    var downloadStatusFormatted: String = statusName(downloadStatus)

    companion object {
        // Thresholds are powers of 1024. Values below 1024, negatives included, print as plain
        // bytes, e.g. "512 B".
        fun formatSize(bytes: Long): String = when {
            bytes >= 1L shl 30 -> String.format("%.2f GB", bytes / (1L shl 30).toDouble())
            bytes >= 1L shl 20 -> String.format("%.2f MB", bytes / (1L shl 20).toDouble())
            bytes >= 1L shl 10 -> String.format("%.2f KB", bytes / (1L shl 10).toDouble())
            else -> "$bytes B"
        }

        // Any other code, including the default -1, reads "queued".
        fun statusName(status: Int): String = when (status) {
            android.app.DownloadManager.STATUS_PENDING -> "pending"
            android.app.DownloadManager.STATUS_RUNNING -> "downloading"
            android.app.DownloadManager.STATUS_PAUSED -> "paused"
            android.app.DownloadManager.STATUS_SUCCESSFUL -> "complete"
            android.app.DownloadManager.STATUS_FAILED -> "failed"
            else -> "queued"
        }
    }
}
