/*
 * Both calls run on the IO dispatcher and return a Result, so every failure is logged and returned
 * rather than thrown. searchSubtitles trims the query and asks the Subdl API. downloadSubtitle
 * resolves the link, reads the whole archive into memory and writes its first subtitle entry under
 * files/subtitles. It then hands that file to ExternalSubtitleRepository, which records it and
 * copies it into its own cache folder.
 */
package live.alist.mpv.domain.subtitle.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.domain.subtitle.SubdlApiService
import live.alist.mpv.domain.subtitle.SubdlSubtitle
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Searches Subdl and downloads its subtitles. A Subdl download is a ZIP archive whose first
 * subtitle file is kept in the app's subtitles folder and recorded for the media title.
 */
class SubdlRepository(
    private val context: Context,
    private val apiService: SubdlApiService,
    private val okHttpClient: OkHttpClient,
    private val externalSubtitleRepository: ExternalSubtitleRepository,
    /** Where the relative download links of the search results are fetched from. */
    private val downloadBaseUrl: String,
) {
    suspend fun searchSubtitles(query: String, apiKey: String, languages: String): Result<List<SubdlSubtitle>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // A blank key fails the search here, before any network call.
                require(apiKey.isNotBlank()) { "API key not set. Please add your Subdl API key in subtitle preferences." }
                // Only the last extension is cut off: "Movie.2020.mkv" becomes "Movie.2020", and a
                // query without a dot is sent whole. Languages are upper-cased, so "en,fr" becomes
                // "EN,FR".
                val response = apiService.searchSubtitles(
                    apiKey = apiKey,
                    filmName = query.substringBeforeLast(".", query),
                    languages = languages.uppercase(),
                )
                if (!response.status) throw Exception(response.error ?: "Search failed")
                response.subtitles.orEmpty()
            }.onFailure { Log.e(TAG, "Search error", it) }
        }

    suspend fun downloadSubtitle(subtitle: SubdlSubtitle, mediaTitle: String): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            // Trimming the base's trailing '/' means a relative link starting with '/' is joined
            // with a single slash.
            val url = if (subtitle.url.startsWith("http")) subtitle.url else downloadBaseUrl.trimEnd('/') + subtitle.url
            val bytes = okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw Exception("Failed to download: HTTP ${response.code}")
                response.body.bytes()
            }
            val dir = File(context.filesDir, SUBTITLE_DIR).apply { mkdirs() }
            // The first file entry whose lowercased extension is in the set is kept; "a/Ep 1.SRT"
            // matches and is saved as "<millis>_Ep_1.SRT". If no entry matches, the download
            // fails.
            val file = ZipInputStream(bytes.inputStream()).use { zip ->
                generateSequence { zip.nextEntry }
                    .firstOrNull { !it.isDirectory && it.name.substringAfterLast('.', "").lowercase() in SUBTITLE_EXTENSIONS }
                    ?.let { entry ->
                        File(dir, "${System.currentTimeMillis()}_${File(entry.name).name.replace(FILENAME_SANITIZE_REGEX, "_")}")
                            .also { out -> out.outputStream().use { zip.copyTo(it) } }
                    }
            } ?: throw Exception("Failed to extract subtitle from ZIP")
            // A failed registration is only logged; the extracted file is still returned.
            externalSubtitleRepository.cacheSubtitle(Uri.fromFile(file), file.name, mediaTitle)
                .onFailure { Log.e(TAG, "Failed to register subtitle in database: ${it.message}") }
            file
        }.onFailure { Log.e(TAG, "Download error", it) }
    }

    companion object {
        private const val TAG = "SubdlRepository"
        private const val SUBTITLE_DIR = "subtitles"
        private val SUBTITLE_EXTENSIONS = setOf("srt", "ass", "ssa", "vtt", "sub")
        private val FILENAME_SANITIZE_REGEX = Regex("[^a-zA-Z0-9._-]")
    }
}
