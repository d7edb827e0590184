/*
 * Searches a remote subtitle service and downloads a chosen result into local storage, then
 * records it through ExternalSubtitleRepository. downloadSubtitle runs on the IO dispatcher and
 * does the work in order: it fetches the URL with OkHttp, unpacks the first subtitle entry if the
 * payload is a ZIP, picks a language tag and extension, and writes the bytes. Files go under a
 * folder named by the CRC32 of the media title, either inside a user-chosen document tree from
 * preferences or in the app's external files "Movies" directory. Exceptions on the download path
 * become Result.failure, while a failed database registration is only logged.
 */
package live.alist.mpv.domain.subtitle.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.domain.subtitle.XunleiApiService
import live.alist.mpv.domain.subtitle.XunleiResult
import live.alist.mpv.preferences.SubtitlesPreferences
import live.alist.mpv.utils.media.ChecksumUtils
import okhttp3.OkHttpClient
import okhttp3.Request

class XunleiRepository(
    private val context: Context,
    private val apiService: XunleiApiService,
    private val okHttpClient: OkHttpClient,
    private val preferences: SubtitlesPreferences,
    private val externalSubtitleRepository: ExternalSubtitleRepository,
) {
    /**
     * The extension is lowercase without a leading dot, taken from the ZIP entry name or from
     * resolveSubtitleExtension.
     */
    data class DownloadedSubtitle(
        val bytes: ByteArray,
        val extension: String,
    )

    data class SavedSubtitle(
        val uri: Uri,
        val fileName: String,
    )

    suspend fun downloadSubtitle(
        subtitle: XunleiResult,
        mediaTitle: String,
    ): Result<Uri> = withContext(Dispatchers.IO) {
        try {
            Log.d(TAG, "Downloading subtitle: ${subtitle.name} from ${subtitle.url}")

            // A null URL throws here and is caught below, so the caller gets a failure before any
            // network call is made.
            val downloadUrl = subtitle.url
                ?: throw Exception("Missing subtitle download URL")
            val downloadedSubtitle = downloadAndExtractSubtitle(downloadUrl, subtitle)
            val languageTag = resolveLanguageTag(subtitle)
            val savedSubtitle = saveSubtitle(
                bytes = downloadedSubtitle.bytes,
                extension = downloadedSubtitle.extension,
                mediaTitle = mediaTitle,
                languageTag = languageTag,
            )

            Log.d(TAG, "Subtitle downloaded successfully: ${savedSubtitle.uri}")

            // Registration runs only after the file is written; its failure is logged inside and
            // does not turn this result into a failure.
            registerSubtitleInDatabase(
                uri = savedSubtitle.uri,
                fileName = savedSubtitle.fileName,
                mediaTitle = mediaTitle,
            )

            Result.success(savedSubtitle.uri)
        } catch (e: Exception) {
            Log.e(TAG, "Download error", e)
            Result.failure(e)
        }
    }

    /**
     * Downloads a subtitle file and extracts its content if it is a ZIP archive.
     * Returns the decompressed subtitle bytes or the raw bytes if not a ZIP.
     */
    private fun downloadAndExtractSubtitle(
        url: String,
        subtitle: XunleiResult,
    ): DownloadedSubtitle {
        val request = Request.Builder().url(url).build()
        // execute() blocks, which is why downloadSubtitle switches to Dispatchers.IO; use closes
        // the response on both success and error.
        return okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw Exception("Failed to download: HTTP ${response.code}")
            }
            val rawBytes = response.body.bytes()
            // Computed up front but used only when ZIP extraction returns null.
            val fallbackExtension = resolveSubtitleExtension(subtitle, url)

            // Try to extract from ZIP
            extractSubtitleFromZip(rawBytes) ?: DownloadedSubtitle(rawBytes, fallbackExtension)
        }
    }

    /**
     * Attempts to extract the first subtitle file (srt, ass, ssa, vtt, sub) from a ZIP archive.
     * Returns null if the data is not a valid ZIP archive or contains no subtitle file.
     */
    private fun extractSubtitleFromZip(bytes: ByteArray): DownloadedSubtitle? {
        return try {
            val zipInputStream = ZipInputStream(ByteArrayInputStream(bytes))
            zipInputStream.use { zipStream ->
                var entry: ZipEntry?
                while (zipStream.nextEntry.also { entry = it } != null) {
                    val currentEntry = entry!!
                    if (currentEntry.isDirectory) {
                        zipStream.closeEntry()
                        continue
                    }
                    val extension = currentEntry.name.substringAfterLast(".", "").lowercase()
                    if (extension in SUBTITLE_EXTENSIONS) {
                        val outputStream = ByteArrayOutputStream()
                        zipStream.copyTo(outputStream)
                        zipStream.closeEntry()
                        // return@use leaves only the use block; the value then becomes the result
                        // of the surrounding try expression.
                        return@use DownloadedSubtitle(outputStream.toByteArray(), extension)
                    }
                    zipStream.closeEntry()
                }
                null // no recognized subtitle file found inside ZIP
            }
        } catch (e: Exception) {
            // Not a ZIP archive; return null to use raw bytes
            Log.d(TAG, "Payload is not a ZIP archive or ZIP extraction failed: ${e.message}")
            null
        }
    }

    /**
     * Registers the downloaded subtitle in the database
     */
    private suspend fun registerSubtitleInDatabase(uri: Uri, fileName: String, mediaTitle: String) {
        val result = externalSubtitleRepository.cacheSubtitle(uri, fileName, mediaTitle)
        result.onFailure {
            Log.e(TAG, "Failed to register subtitle in database: ${it.message}")
        }
    }

    private fun resolveLanguageTag(subtitle: XunleiResult): String {
        // Only the first listed language is considered; a missing or blank one defaults to
        // Chinese.
        val normalizedLanguage = subtitle.languages?.firstOrNull()?.trim().orEmpty()
        if (normalizedLanguage.isBlank()) {
            return "zh"
        }

        // Checks run top to bottom and the first match wins, so "简体中文&英文" contains "英" and maps to
        // "en" before the Chinese check. Unmatched names keep only ASCII letters, digits, dot,
        // underscore and hyphen, lowercased: "French" gives "french", while a name left blank
        // after stripping falls back to "zh".
        return when {
            normalizedLanguage.contains("english", ignoreCase = true) || normalizedLanguage.contains("英") -> "en"
            normalizedLanguage.contains("japanese", ignoreCase = true) || normalizedLanguage.contains("日") -> "ja"
            normalizedLanguage.contains("korean", ignoreCase = true) || normalizedLanguage.contains("韩") || normalizedLanguage.contains("韓") -> "ko"
            normalizedLanguage.contains("chinese", ignoreCase = true) || normalizedLanguage.contains("中") || normalizedLanguage.contains("简") || normalizedLanguage.contains("繁") -> "zh"
            else -> normalizedLanguage.replace(FILENAME_SANITIZE_REGEX, "").lowercase().ifBlank { "zh" }
        }
    }

    private fun resolveSubtitleExtension(subtitle: XunleiResult, url: String): String {
        val namedExtension = subtitle.name?.substringAfterLast(".", "")
        // Candidates in priority order are the ext field, the extension of the name, and the
        // extension of the URL's last path segment before any query. Each is lowercased, trimmed
        // of dots and kept only if it is a known subtitle type. With ext null, name "a.rar" and
        // URL ".../x.ass?t=1", the result is "ass".
        val extension = sequenceOf(subtitle.ext, namedExtension, url.substringAfterLast("/", "").substringBefore("?").substringAfterLast(".", ""))
            .mapNotNull { raw ->
                raw?.lowercase()?.trim('.')
                    ?.takeIf { it.isNotBlank() && it in SUBTITLE_EXTENSIONS }
            }
            .firstOrNull()
        return extension ?: "srt"
    }

    suspend fun searchSubtitles(query: String): Result<Collection<XunleiResult>> = withContext(Dispatchers.IO) {
        try {
            val response = apiService.searchSubtitles(query)
            // A zero code with null or empty data is an empty result. Any other code is reported
            // as failure; the exception message is just the code.
            if (response.code == 0) {
                Log.d(TAG, "Found ${response.data.orEmpty().size} subtitles")
                Result.success(response.data.orEmpty())
            } else {
                val error = response.code.toString()
                Log.w(TAG, "Search failed: $error")
                Result.failure(Exception(error))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Search error", e)
            Result.failure(e)
        }
    }

    private fun saveSubtitle(bytes: ByteArray, extension: String, mediaTitle: String, languageTag: String): SavedSubtitle {
        // For example, ".ASS" becomes "ass", and an empty extension becomes "srt".
        val normalizedExtension = extension.lowercase().trim('.').ifBlank { "srt" }
        // The folder is keyed on the full title, while the file name drops only the last
        // extension. "Show.S01E01.mkv" with tag "en" and extension "srt" becomes
        // "Show.S01E01.en.srt". A title with no dot is kept whole, and slashes are replaced so the
        // name stays a single path segment.
        val mediaHash = ChecksumUtils.getCRC32(mediaTitle)
        val baseName = mediaTitle.substringBeforeLast(".", mediaTitle)
            .replace('/', '_')
            .replace('\\', '_')
        val fileName = "$baseName.${languageTag}.$normalizedExtension"
        val customDirUri = preferences.subtitleSaveFolder.get()
        // The custom tree is used only if every step resolves to non-null. Any null falls through
        // to app storage, but a null output stream throws instead of falling back.
        if (customDirUri.isNotBlank()) {
            val customDir = DocumentFile.fromTreeUri(context, Uri.parse(customDirUri))
            if (customDir != null && customDir.exists()) {
                val subtitleFolder = customDir.findFile(mediaHash) ?: customDir.createDirectory(mediaHash)
                if (subtitleFolder != null) {
                    // An existing file with the same name is reused, and mode "wt" truncates it,
                    // so a repeat download replaces the old content.
                    val subtitleFile = subtitleFolder.findFile(fileName) ?: subtitleFolder.createFile("application/octet-stream", fileName)
                    if (subtitleFile != null) {
                        context.contentResolver.openOutputStream(subtitleFile.uri, "wt").use { outputStream ->
                            if (outputStream == null) throw Exception("Failed to open output stream for ${subtitleFile.uri}")
                            outputStream.write(bytes)
                        }
                        return SavedSubtitle(subtitleFile.uri, fileName)
                    }
                }
            }
        }

        val mediaDir = File(context.getExternalFilesDir(null), "Movies")
        val mediaSubDir = File(mediaDir, mediaHash).apply { if (!exists()) mkdirs() }
        val fileLocal = File(mediaSubDir, fileName)
        // outputStream() overwrites any file of the same name in this folder.
        fileLocal.outputStream().use { outputStream -> outputStream.write(bytes) }
        return SavedSubtitle(Uri.fromFile(fileLocal), fileName)
    }

    companion object {
        private const val TAG = "XunleiRepository"
        private val SUBTITLE_EXTENSIONS = setOf("srt", "ass", "ssa", "vtt", "sub")
        /**
         * Used only by resolveLanguageTag to strip characters outside this set from unrecognised
         * language names.
         */
        private val FILENAME_SANITIZE_REGEX = Regex("[^a-zA-Z0-9._-]")
    }
}
