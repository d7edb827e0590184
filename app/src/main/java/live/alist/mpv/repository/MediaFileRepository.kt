/*
 * Reads videos from the external MediaStore video collection on the IO dispatcher. Each query uses
 * a fixed projection and is sorted by display name. Every row becomes a Video, and blank or absent
 * columns fall back to values taken from the file path. The folder list groups all videos by
 * bucket id and totals them. The other lookups narrow the same query by a set of bucket ids or by
 * a path prefix.
 */
package live.alist.mpv.repository

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.text.format.Formatter
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.domain.media.model.VideoFolder

/**
 * Reads the device's videos from the media store (MediaStore.Video), grouped into folders by bucket.
 */
object MediaFileRepository {
    /**
     * The columns read per row. Apart from _ID, toVideo reads them through string and long, which
     * turn a missing column or a NULL into "" or 0.
     */
    private val PROJECTION = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.TITLE,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.BUCKET_ID,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.DATE_ADDED,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.WIDTH,
        MediaStore.Video.Media.HEIGHT,
    )

    /** Every folder that holds at least one video, by name. */
    suspend fun getVideoFolders(context: Context): List<VideoFolder> =
        queryVideos(context, null, null)
            .groupBy { it.bucketId }
            .map { (bucketId, videos) ->
                val first = videos.first()
                // The name comes from the first video in display-name order, falling back to its
                // parent directory's name. Sizes and durations are summed, so videos of 100 and
                // 250 bytes give a totalSize of 350. lastModified is the newest video's stamp. The
                // result is sorted by name, ignoring case.
                VideoFolder(
                    bucketId = bucketId,
                    name = first.bucketDisplayName.ifEmpty { File(first.path).parentFile?.name.orEmpty() },
                    path = File(first.path).parent.orEmpty(),
                    videoCount = videos.size,
                    totalSize = videos.sumOf { it.size },
                    totalDuration = videos.sumOf { it.duration },
                    lastModified = videos.maxOf { it.dateModified },
                )
            }
            .sortedBy { it.name.lowercase(Locale.ROOT) }

    /**
     * Shorthand for a one-bucket set.
     */
    suspend fun getVideosInFolder(context: Context, bucketId: String): List<Video> =
        getVideosForBuckets(context, setOf(bucketId))

    suspend fun getVideosForBuckets(context: Context, bucketIds: Set<String>): List<Video> {
        // With no ids, nothing can match, so the query is skipped.
        if (bucketIds.isEmpty()) return emptyList()
        // One placeholder per id, so {"a", "b"} gives "bucket_id IN (?,?)" with the ids bound as
        // arguments rather than pasted into the SQL.
        val selection = "${MediaStore.Video.Media.BUCKET_ID} IN (${bucketIds.joinToString(",") { "?" }})"
        return queryVideos(context, selection, bucketIds.toTypedArray())
    }

    /** The videos directly inside [directory] (by file path). */
    suspend fun getVideosInDirectory(context: Context, directory: String): List<Video> =
        queryVideos(context, "${MediaStore.Video.Media.DATA} LIKE ?", arrayOf("${directory.trimEnd('/')}/%"))
            .filter { File(it.path).parent == directory.trimEnd('/') }

    /**
     * A null selection returns every video in the collection. The sort order is ascending display
     * name.
     */
    private suspend fun queryVideos(context: Context, selection: String?, args: Array<String>?): List<Video> =
        withContext(Dispatchers.IO) {
            val videos = mutableListOf<Video>()
            // The query can return null; then the ?.use block is skipped and the list stays empty.
            // use closes the cursor after the loop.
            context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                selection,
                args,
                "${MediaStore.Video.Media.DISPLAY_NAME} ASC",
            )?.use { cursor ->
                while (cursor.moveToNext()) videos += cursor.toVideo(context)
            }
            videos
        }

    /**
     * _ID is the one column read with getColumnIndexOrThrow, so a cursor without it throws. Every
     * other field takes a default, and the content uri is the collection uri with this id
     * appended.
     */
    private fun Cursor.toVideo(context: Context): Video {
        val id = getLong(getColumnIndexOrThrow(MediaStore.Video.Media._ID))
        val path = string(MediaStore.Video.Media.DATA)
        val displayName = string(MediaStore.Video.Media.DISPLAY_NAME).ifEmpty { File(path).name }
        val size = long(MediaStore.Video.Media.SIZE)
        val duration = long(MediaStore.Video.Media.DURATION)
        // Fallbacks: a display name of "clip.mp4" with no TITLE gives the title "clip". An empty
        // BUCKET_ID becomes the parent directory path, so such videos still group by directory.
        return Video(
            id = id,
            title = string(MediaStore.Video.Media.TITLE).ifEmpty { displayName.substringBeforeLast('.') },
            displayName = displayName,
            path = path,
            uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id),
            bucketId = string(MediaStore.Video.Media.BUCKET_ID).ifEmpty { File(path).parent.orEmpty() },
            bucketDisplayName = string(MediaStore.Video.Media.BUCKET_DISPLAY_NAME),
            size = size,
            sizeFormatted = Formatter.formatShortFileSize(context, size),
            dateModified = long(MediaStore.Video.Media.DATE_MODIFIED),
            dateAdded = long(MediaStore.Video.Media.DATE_ADDED),
            mimeType = string(MediaStore.Video.Media.MIME_TYPE),
            width = long(MediaStore.Video.Media.WIDTH).toInt(),
            height = long(MediaStore.Video.Media.HEIGHT).toInt(),
            durationFormatted = formatDuration(duration),
            duration = duration,
        )
    }

    /**
     * A missing column (index -1) and an SQL NULL both read as "", which is what the ifEmpty
     * fallbacks in toVideo test for.
     */
    private fun Cursor.string(column: String): String {
        val index = getColumnIndex(column)
        return if (index < 0 || isNull(index)) "" else getString(index)
    }

    /**
     * A missing column and an SQL NULL both read as 0. An unknown duration of 0 then shows as "--"
     * through formatDuration.
     */
    private fun Cursor.long(column: String): Long {
        val index = getColumnIndex(column)
        return if (index < 0 || isNull(index)) 0L else getLong(index)
    }

    /** h:mm:ss, or m:ss under an hour; "--" when unknown. */
    fun formatDuration(durationMs: Long): String {
        // Zero and negative durations count as unknown.
        if (durationMs <= 0) return "--"
        // Integer division drops milliseconds, so 999 ms formats as "0:00".
        val seconds = durationMs / 1000
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60
        // For example, 3,725,000 ms is 3725 s, which gives h=1, m=2, s=5 and "1:02:05"; 65,000 ms
        // gives "1:05". Locale.ROOT keeps ASCII digits in every locale.
        return if (h > 0) String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s) else String.format(Locale.ROOT, "%d:%02d", m, s)
    }
}
