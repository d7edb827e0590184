/*
 * getMediaInfo switches to the IO dispatcher and builds one MediaInfoData from two readers.
 * readGeneral lists the name, the size from fileSize and the container tags. readStreams makes one
 * StreamInfo per extractor track, with rows from properties. readGeneral swallows tag errors, but
 * readStreams does not, so an unreadable stream list fails the whole Result. generateTextOutput
 * only formats a successful result through appendSection.
 */
package live.alist.mpv.utils.media

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.Formatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.repository.MediaFileRepository

/**
 * Reads a media file's container tags (MediaMetadataRetriever) and streams (MediaExtractor).
 */
object MediaInfoOps {
    /** One stream: its kind ("Video", "Audio", "Text", "Other"), number within the file, properties. */
    data class StreamInfo(
        val type: String,
        val index: Int,
        val properties: List<Pair<String, String>>,
    )

    /**
     * general keeps the order rows were added: name, size, then tags in the order of the tag list.
     */
    data class MediaInfoData(
        val fileName: String,
        val general: List<Pair<String, String>>,
        val streams: List<StreamInfo>,
    )

    suspend fun getMediaInfo(context: Context, uri: Uri, fileName: String): Result<MediaInfoData> =
        withContext(Dispatchers.IO) {
            /**
             * Any exception from setDataSource or getTrackFormat in readStreams becomes a failed
             * Result instead of reaching the caller.
             */
            runCatching {
                MediaInfoData(fileName, readGeneral(context, uri, fileName), readStreams(context, uri))
            }
        }

    /** The same information as plain text: a "General" section, then one section per stream. */
    suspend fun generateTextOutput(context: Context, uri: Uri, fileName: String): Result<String> =
        getMediaInfo(context, uri, fileName).map { data ->
            buildString {
                appendSection("General", data.general)
                // Headings read like "Video #1" or "Audio #2", because index counts within each
                // type, not across the file.
                data.streams.forEach { appendSection("${it.type} #${it.index}", it.properties) }
            }.trimEnd()
        }

    private fun StringBuilder.appendSection(title: String, rows: List<Pair<String, String>>) {
        append(title).append('\n')
        // Keys are padded to the longest key of the section. With "Width" and "Sampling rate" in
        // one section, every " : " starts after 13 characters.
        val width = rows.maxOfOrNull { it.first.length } ?: 0
        rows.forEach { (key, value) -> append(key.padEnd(width)).append(" : ").append(value).append('\n') }
        // This blank line separates sections; trimEnd removes the one after the last section.
        append('\n')
    }

    private fun readGeneral(context: Context, uri: Uri, fileName: String): List<Pair<String, String>> {
        // The name row is always present, even when nothing else can be read.
        val rows = mutableListOf("Complete name" to fileName)
        // No row is added when the size can't be found.
        fileSize(context, uri)?.let { rows += "File size" to Formatter.formatFileSize(context, it) }
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            val tags = listOf(
                MediaMetadataRetriever.METADATA_KEY_MIMETYPE to "Format",
                MediaMetadataRetriever.METADATA_KEY_DURATION to "Duration",
                MediaMetadataRetriever.METADATA_KEY_BITRATE to "Overall bit rate",
                MediaMetadataRetriever.METADATA_KEY_TITLE to "Title",
                MediaMetadataRetriever.METADATA_KEY_ARTIST to "Performer",
                MediaMetadataRetriever.METADATA_KEY_ALBUM to "Album",
                MediaMetadataRetriever.METADATA_KEY_DATE to "Recorded date",
                MediaMetadataRetriever.METADATA_KEY_LOCATION to "Location",
            )
            tags.forEach { (key, label) ->
                val value = retriever.extractMetadata(key)?.takeIf { it.isNotBlank() } ?: return@forEach
                rows += label to when (key) {
                    // The duration tag is in milliseconds; a non-numeric value is formatted as 0.
                    MediaMetadataRetriever.METADATA_KEY_DURATION -> MediaFileRepository.formatDuration(value.toLongOrNull() ?: 0)
                    // Bits per second, divided with truncation: 1411200 becomes 1411 kb/s.
                    MediaMetadataRetriever.METADATA_KEY_BITRATE -> "${(value.toLongOrNull() ?: 0) / 1000} kb/s"
                    else -> value
                }
            }
        } catch (e: RuntimeException) {
            // No tags readable: the streams may still be
        } finally {
            // Released on every path, including when setDataSource threw.
            retriever.release()
        }
        return rows
    }

    private fun readStreams(context: Context, uri: Uri): List<StreamInfo> {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(context, uri, null)
            val counts = mutableMapOf<String, Int>()
            // A file with no tracks gives an empty list and only the General section.
            return (0 until extractor.trackCount).map { track ->
                val format = extractor.getTrackFormat(track)
                val mime = format.getString(MediaFormat.KEY_MIME).orEmpty()
                val type = when {
                    mime.startsWith("video/") -> "Video"
                    mime.startsWith("audio/") -> "Audio"
                    // text/vtt is caught by the prefix test; subtitle types outside text/, such as
                    // a subrip type under application/, reach Text through the contains checks.
                    mime.startsWith("text/") || mime.contains("subrip") || mime.contains("vtt") -> "Text"
                    else -> "Other"
                }
                // merge returns the updated count, so the first audio track gets 1 and the second
                // gets 2. The result is never null here, because the sum is never null.
                val index = counts.merge(type, 1, Int::plus)!!
                StreamInfo(type, index, properties(format, mime))
            }
        } finally {
            extractor.release()
        }
    }

    private fun properties(format: MediaFormat, mime: String): List<Pair<String, String>> {
        val rows = mutableListOf("Format" to mime)
        // These return null for absent keys, so only properties the format carries produce rows.
        fun int(key: String) = if (format.containsKey(key)) format.getInteger(key) else null
        fun long(key: String) = if (format.containsKey(key)) format.getLong(key) else null
        // MediaFormat durations are in microseconds, so they are divided by 1000 to match the
        // millisecond formatter.
        long(MediaFormat.KEY_DURATION)?.let { rows += "Duration" to MediaFileRepository.formatDuration(it / 1000) }
        int(MediaFormat.KEY_BIT_RATE)?.let { rows += "Bit rate" to "${it / 1000} kb/s" }
        int(MediaFormat.KEY_WIDTH)?.let { rows += "Width" to "$it pixels" }
        int(MediaFormat.KEY_HEIGHT)?.let { rows += "Height" to "$it pixels" }
        // Some formats store the frame rate as a float, and getInteger then throws
        // ClassCastException. The float is read instead, so 23.976 prints as "23.976 FPS" and an
        // integer prints as "24 FPS".
        val frameRate: Number? = try { int(MediaFormat.KEY_FRAME_RATE) } catch (e: ClassCastException) { format.getFloat(MediaFormat.KEY_FRAME_RATE) }
        frameRate?.let { rows += "Frame rate" to "$it FPS" }
        int(MediaFormat.KEY_CHANNEL_COUNT)?.let { rows += "Channels" to "$it" }
        int(MediaFormat.KEY_SAMPLE_RATE)?.let { rows += "Sampling rate" to "$it Hz" }
        if (format.containsKey(MediaFormat.KEY_LANGUAGE)) format.getString(MediaFormat.KEY_LANGUAGE)?.let { rows += "Language" to it }
        return rows
    }

    /**
     * For file URIs the length is read straight from the file; a missing file gives 0.
     */
    private fun fileSize(context: Context, uri: Uri): Long? =
        if (uri.scheme == "file") {
            uri.path?.let { java.io.File(it).length() }
        } else {
            // For other URIs the provider's SIZE column is used. A failed query, an empty cursor
            // or a null size all give null.
            runCatching {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
                }
            }.getOrNull()
        }
}
