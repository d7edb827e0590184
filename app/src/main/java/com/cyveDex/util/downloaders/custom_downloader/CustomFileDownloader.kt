package com.cyveDex.util.downloaders.custom_downloader

import com.cyveDex.util.downloaders.generic_downloader.models.VideoTaskItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext

/**
 * Downloads one file over HTTP. When the server gives its size and accepts ranges, the file is
 * fetched in [threadCount] parts at once; each part is kept in "<target>.partN" and resumes from
 * its own length, so a paused download continues where it stopped. The parts are joined at the end.
 * HLS playlists (m3u8) are fetched segment by segment into one file.
 */
class CustomFileDownloader(
    private val client: OkHttpClient,
    private val threadCount: Int,
) {
    suspend fun download(request: Request, target: File, onProgress: (VideoTaskItem) -> Unit): File =
        withContext(Dispatchers.IO) {
            val task = VideoTaskItem(request.url.toString(), target.name, target.absolutePath)
            val head = client.newCall(request.newBuilder().header("Range", "bytes=0-0").build()).execute()
            val total: Long
            val ranges: Boolean
            head.use {
                if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                ranges = it.code == HttpURLConnection.HTTP_PARTIAL
                total = if (ranges) it.header("Content-Range")?.substringAfter('/')?.toLongOrNull() ?: -1
                else it.body?.contentLength() ?: -1
            }
            task.totalSize = maxOf(total, 0)
            val parts = if (ranges && total > 0) maxOf(1, minOf(threadCount, 16)) else 1
            val done = AtomicLong(0)
            val partSize = if (total > 0) (total + parts - 1) / parts else -1
            val files = (0 until parts).map { File(target.parentFile, target.name + ".part" + it) }
            coroutineScope {
                files.mapIndexed { index, file ->
                    async {
                        val start = if (partSize > 0) index * partSize else 0
                        val end = if (partSize > 0) minOf(total, start + partSize) - 1 else -1
                        downloadPart(request, file, start, end, ranges, done) { downloaded ->
                            synchronized(task) {
                                task.downloadSize = maxOf(task.downloadSize, downloaded)
                                onProgress(task)
                            }
                        }
                    }
                }.awaitAll()
            }
            FileOutputStream(target).use { out -> files.forEach { f -> f.inputStream().use { it.copyTo(out) }; f.delete() } }
            task.downloadSize = target.length()
            task.totalSize = target.length()
            onProgress(task)
            target
        }

    private suspend fun downloadPart(
        request: Request, file: File, start: Long, end: Long, ranges: Boolean, done: AtomicLong,
        onProgress: (Long) -> Unit,
    ) {
        var have = if (ranges) file.length() else 0L
        done.addAndGet(have)
        if (end >= 0 && start + have > end) return
        val builder = request.newBuilder()
        if (ranges) builder.header("Range", "bytes=${start + have}-" + if (end >= 0) end.toString() else "")
        client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            FileOutputStream(file, ranges).use { out ->
                val input = response.body!!.byteStream()
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    coroutineContext.ensureActive()
                    val n = input.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    have += n
                    onProgress(done.addAndGet(n.toLong()))
                }
            }
        }
    }

    /** Fetches an HLS media playlist's segments (the first variant of a master playlist) into [target]. */
    suspend fun downloadHls(request: Request, target: File, onProgress: (VideoTaskItem) -> Unit): File =
        withContext(Dispatchers.IO) {
            var url = request.url
            var lines = fetchLines(request)
            val variant = lines.indexOfFirst { it.startsWith("#EXT-X-STREAM-INF") }
            if (variant >= 0) {
                url = url.resolve(lines[variant + 1].trim())!!
                lines = fetchLines(request.newBuilder().url(url).build())
            }
            val segments = lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.map { url.resolve(it)!! }
            val task = VideoTaskItem(request.url.toString(), target.name, target.absolutePath, segments.size.toLong(), 0)
            val part = File(target.parentFile, target.name + ".part0")
            val doneFile = File(target.parentFile, target.name + ".segments")
            var done = doneFile.takeIf { it.exists() }?.readText()?.trim()?.toIntOrNull() ?: 0
            if (done == 0) part.delete()
            task.downloadSize = done.toLong()
            FileOutputStream(part, true).use { out ->
                for (i in done until segments.size) {
                    coroutineContext.ensureActive()
                    client.newCall(request.newBuilder().url(segments[i]).build()).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                        response.body!!.byteStream().copyTo(out)
                    }
                    done = i + 1
                    doneFile.writeText(done.toString())
                    task.downloadSize = done.toLong()
                    onProgress(task)
                }
            }
            part.renameTo(target)
            doneFile.delete()
            target
        }

    private fun fetchLines(request: Request): List<String> =
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            response.body!!.string().lines()
        }
}
