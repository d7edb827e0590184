package live.alist.mpv.domain.subtitle.repository

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.database.dao.ExternalSubtitleDao
import live.alist.mpv.database.entities.ExternalSubtitleEntity

/**
 * Subtitles added to a media title from outside (downloads, picked files). Each is copied into the
 * app's files/subtitles/cache folder and recorded in ExternalSubtitleEntity.
 */
class ExternalSubtitleRepository(
    private val context: Context,
    private val dao: ExternalSubtitleDao,
) {
    /**
     * Copies [uri] to the cache (a file already in the cache is used where it is) and records it
     * for [mediaTitle] under [title]. Returns the cached file's path.
     */
    suspend fun cacheSubtitle(uri: Uri, title: String, mediaTitle: String): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            val cacheDir = File(context.filesDir, "subtitles/cache").apply { mkdirs() }
            val source = uri.path?.takeIf { uri.scheme == "file" }?.let(::File)
            val cached = if (source != null && source.parentFile?.canonicalPath == cacheDir.canonicalPath) {
                source
            } else {
                val target = File(cacheDir, "${System.currentTimeMillis()}_${title.replace(Regex("[/\\\\]"), "_")}")
                val input = context.contentResolver.openInputStream(uri) ?: error("Cannot open $uri")
                input.use { i -> target.outputStream().use { i.copyTo(it) } }
                target
            }
            dao.insert(
                ExternalSubtitleEntity(
                    originalUri = uri.toString(),
                    originalFileName = title,
                    cachedFilePath = cached.absolutePath,
                    mediaTitle = mediaTitle,
                ),
            )
            cached.absolutePath
        }
    }
}
