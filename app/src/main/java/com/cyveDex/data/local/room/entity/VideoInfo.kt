/*
 * A Room row for a detected video. Its request list and formats are stored through the two JSON
 * converters, and isRegularDownload lives in the isRegular column.
 */
package com.cyveDex.data.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import okhttp3.Request
import java.util.UUID

/** A video detected on a page: where it came from and the requests that download it. */
@Entity
@TypeConverters(DownloadUrlsConverter::class, FormatsConverter::class)
data class VideoInfo(
    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    var downloadUrls: List<Request> = emptyList(),
    var title: String = "video",
    var ext: String = "mp4",
    var thumbnail: String = "",
    var duration: Long = 0,
    var originalUrl: String = "",
    var formats: VideFormatEntityList = VideFormatEntityList(),
    @ColumnInfo(name = "isRegular") var isRegularDownload: Boolean = false,
) {
    /**
     * For example, title clip and ext webm give "clip.webm".
     */
    val name: String get() = "$title.$ext"

    /**
     * URL text of the first download request, or empty text when the list is empty.
     */
    val firstUrlToString: String get() = downloadUrls.firstOrNull()?.url?.toString() ?: ""
}
