/*
 * Searches OpenSubtitles for subtitles, then downloads a chosen result into the app's private
 * "subtitles" folder and records it through ExternalSubtitleRepository. searchSubtitles yields
 * Data items. downloadSubtitle takes one of them, asks the API for a link using the file id,
 * fetches that link with OkHttp, and either saves the body as it is or unpacks the first subtitle
 * entry from a ZIP. Both public methods switch to Dispatchers.IO and turn any thrown Exception
 * into Result.failure, so callers only inspect the Result. Saved files are named from a
 * millisecond timestamp plus a sanitized name.
 */
package live.alist.mpv.domain.subtitle.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.domain.subtitle.Data
import live.alist.mpv.domain.subtitle.OpenSubtitlesApiService
import live.alist.mpv.domain.subtitle.OpenSubtitlesDownloadRequest
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * 处理 OpenSubtitles API 的搜索和下载
 */
class OpenSubtitlesRepository(
    private val context: Context,
    private val apiService: OpenSubtitlesApiService,
    private val okHttpClient: OkHttpClient,
    private val externalSubtitleRepository: ExternalSubtitleRepository
) {

    /**
     * The regex replaces every character outside ASCII letters, digits, dot, underscore and
     * hyphen.
     */
    companion object {
        private const val TAG = "OpenSubtitlesRepository"
        private const val SUBTITLE_DIR = "subtitles"

        // 支持的字幕格式
        private val SUBTITLE_EXTENSIONS = setOf("srt", "ass", "vtt", "sub")

        // 文件名不安全字符的正则表达式
        private val FILENAME_SANITIZE_REGEX = Regex("[^a-zA-Z0-9._-]")

        // OpenSubtitles API 基础 URL（用于拼接相对下载链接）
        private const val DOWNLOAD_BASE_URL = "https://api.opensubtitles.com"
    }

    /**
     * 拼接完整的下载 URL
     * @param url API 返回的下载链接（可能是相对或绝对 URL）
     * @return 完整的下载 URL
     */
    private fun buildDownloadUrl(url: String): String {
        return if (url.startsWith("http")) {
            url
        } else {
            "$DOWNLOAD_BASE_URL$url"
        }
    }

    /**
     * 搜索字幕
     * @param query 搜索查询（电影/剧集名称）
     * @param apiKey OpenSubtitles API 密钥
     * @param userAgent API User-Agent
     * @param languages 逗号分隔的语言代码（例如："zh-cn,en"）
     * @return 成功时返回字幕数据列表
     */
    suspend fun searchSubtitles(
        query: String,
        apiKey: String,
        userAgent: String,
        languages: String = "zh-cn"
    ): Result<List<Data>> = withContext(Dispatchers.IO) {
        try {
            if (apiKey.isBlank()) {
                throw IllegalArgumentException("API key not set. Please add your OpenSubtitles API key in subtitle preferences.")
            }

            // 从搜索查询中移除文件扩展名
            val cleanQuery = query.substringBeforeLast(".", query)
            Log.d(TAG, "Searching for: $cleanQuery, languages: $languages")

            // cleanQuery drops only the text after the last dot, so "Movie.2020.mkv" is sent as
            // "Movie.2020" and a query without a dot is sent whole.
            val response = apiService.searchSubtitles(
                apiKey,
                userAgent,
                cleanQuery,
                languages
            )

            // An empty or missing result list counts as success with an empty list, not as a
            // failure.
            if (response.data.isNullOrEmpty()) {
                Log.w(TAG, "Search returned no results")
                return@withContext Result.success(emptyList())
            }

            Log.d(TAG, "Found ${response.data.size} subtitles")
            Result.success(response.data)

        } catch (e: Exception) {
            // The blank-key check above also ends up here, so a missing key reaches the caller as
            // Result.failure rather than as a thrown exception.
            Log.e(TAG, "Search error", e)
            Result.failure(e)
        }
    }

    /**
     * 下载字幕
     * @param subtitle 要下载的字幕数据
     * @param mediaTitle 媒体标题（用于数据库）
     * @param apiKey OpenSubtitles API 密钥
     * @param userAgent API User-Agent
     * @return 成功时返回下载的字幕文件
     */
    suspend fun downloadSubtitle(
        subtitle: Data,
        mediaTitle: String,
        apiKey: String,
        userAgent: String
    ): Result<File> = withContext(Dispatchers.IO) {
        try {
            if (apiKey.isBlank()) {
                throw IllegalArgumentException("API key not set. Please add your OpenSubtitles API key in subtitle preferences.")
            }

            // Only the first entry of attributes.files is used, for both the file id and the name;
            // an empty files list throws NoSuchElementException and becomes a failure.
            Log.d(TAG, "Downloading subtitle: ${subtitle.attributes.url}")

            // 从字幕数据获取 file_id
            val fileId = subtitle.attributes.files.first().fileId

            // 请求下载 URL
            val downloadResponse = apiService.downloadUrl(
                apiKey = apiKey,
                userAgent = userAgent,
                request = OpenSubtitlesDownloadRequest(fileId = fileId)
            )

            // Without a link there is nothing to fetch, so the method fails before any HTTP call.
            if (downloadResponse.link == null) {
                throw Exception("Failed to get download URL from API response")
            }

            val downloadUrl = buildDownloadUrl(downloadResponse.link)
            Log.d(TAG, "Full download URL: $downloadUrl")

            // 下载并解压到字幕目录
            val subtitleFile = downloadAndExtractSubtitle(
                url = downloadUrl,
                subtitleName = subtitle.attributes.files.first().fileName
            ) ?: throw Exception("Failed to extract subtitle from ZIP")

            // A null from downloadAndExtractSubtitle, whether the ZIP held no subtitle entry or
            // could not be read, was already turned into an exception above.
            Log.d(TAG, "Subtitle downloaded successfully: ${subtitleFile.absolutePath}")

            // 在数据库中注册字幕
            registerSubtitleInDatabase(subtitleFile, mediaTitle)

            // A registration failure is only logged, so the file is still returned as a success.
            Result.success(subtitleFile)

        } catch (e: Exception) {
            Log.e(TAG, "Download error", e)
            Result.failure(e)
        }
    }

    /**
     * 从 ZIP 中提取第一个字幕文件
     */
    private fun extractSubtitleFromZip(
        inputStream: InputStream,
        outputDir: File,
        subtitleName: String
    ): File? {
        return try {
            ZipInputStream(inputStream).use { zipInputStream ->
                var subtitleFile: File? = null
                // generateSequence stops when nextEntry returns null. The extension is compared in
                // lower case, so "EP1.SRT" matches, and only the first matching entry is
                // extracted.
                for (entry in generateSequence { zipInputStream.nextEntry }) {
                    val extension = entry.name.substringAfterLast(".", "")

                    if (extension.lowercase() in SUBTITLE_EXTENSIONS) {
                        subtitleFile = extractEntry(zipInputStream, outputDir, subtitleName, extension)
                        break
                    }
                    zipInputStream.closeEntry()
                }

                subtitleFile
            }
        } catch (e: Exception) {
            // Any read or write error yields null, which downloadSubtitle reports as a failure.
            Log.e(TAG, "Error extracting ZIP", e)
            null
        }
    }

    /**
     * 提取单个 ZIP 条目到文件
     */
    private fun extractEntry(
        zipInputStream: ZipInputStream,
        outputDir: File,
        subtitleName: String,
        extension: String
    ): File {
        // 使用时间戳生成唯一文件名
        val timestamp = System.currentTimeMillis()
        // The extension comes from the ZIP entry, not from subtitleName. For example, "Ep 1" with
        // entry extension "ass" gives "<millis>_Ep_1.ass".
        val sanitizedName = subtitleName.replace(FILENAME_SANITIZE_REGEX, "_")
        val outputFile = File(outputDir, "${timestamp}_${sanitizedName}.$extension")

        FileOutputStream(outputFile).use { output ->
            zipInputStream.copyTo(output)
        }
        // The entry is closed after the copy, and the loop then breaks without reading further
        // entries.
        zipInputStream.closeEntry()
        return outputFile
    }

    /**
     * 获取字幕目录
     */
    private fun getSubtitlesDirectory(): File {
        // A failed mkdirs is not checked; an existing folder is reused.
        val dir = File(context.filesDir, SUBTITLE_DIR)
        dir.mkdirs()
        return dir
    }

    /**
     * 下载并提取字幕到文件
     * @param url 下载 URL
     * @param subtitleName 字幕文件名
     * @return 字幕文件，ZIP 中未找到字幕时返回 null
     */
    private fun downloadAndExtractSubtitle(url: String, subtitleName: String?): File? {
        // 从指定 URL 下载
        return okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->

        if (!response.isSuccessful) {
            // A non-2xx status throws, and downloadSubtitle turns that into a failure. The
            // response body is closed by the surrounding use block.
            throw Exception("Failed to download: HTTP ${response.code}")
        }

        val inputStream = response.body?.byteStream()
            ?: throw Exception("Empty response body")

        val outputDir = getSubtitlesDirectory()

        // 检查 Content-Type - 某些下载返回原始字幕文件
        val contentType = response.header("Content-Type")?.lowercase()
        // A missing Content-Type header counts as false and sends the body to the ZIP path;
        // subrip, plain-text and octet-stream types are saved directly.
        val isDirectSubtitle = contentType?.let {
            it.contains("application/x-subrip") ||
            it.contains("text/plain") ||
            it.contains("application/octet-stream")
        } ?: false

        // Both paths read from the same open body stream, which must be consumed before use closes
        // the response; a null name falls back to "subtitle".
        return if (isDirectSubtitle) {
            // 直接保存字幕文件
            saveDirectSubtitle(inputStream, outputDir, subtitleName ?: "subtitle")
        } else {
            // 作为 ZIP 文件提取
            extractSubtitleFromZip(inputStream, outputDir, subtitleName ?: "subtitle")
        }
        }
    }

    /**
     * 保存直接字幕文件
     */
    private fun saveDirectSubtitle(
        inputStream: InputStream,
        outputDir: File,
        subtitleName: String
    ): File {
        val timestamp = System.currentTimeMillis()
        val sanitizedName = subtitleName.replace(FILENAME_SANITIZE_REGEX, "_")
        val extension = if (sanitizedName.contains(".")) {
            sanitizedName.substringAfterLast(".")
        } else {
            "srt" // 默认为 srt
        }
        // A name that already has an extension is kept as given, for example "<millis>_a_b.srt";
        // a name without one gets ".srt" appended.
        val outputFile = File(outputDir, "${timestamp}_${sanitizedName.substringBeforeLast(".")}.$extension")

        // The whole body is copied into the file, and use closes only the output stream.
        FileOutputStream(outputFile).use { output ->
            inputStream.copyTo(output)
        }

        return outputFile
    }

    /**
     * 在数据库中注册字幕
     */
    private suspend fun registerSubtitleInDatabase(subtitleFile: File, mediaTitle: String) {
        // The stored title is the saved file name with its timestamp prefix, not the original
        // subtitle name.
        val fileUri = Uri.fromFile(subtitleFile)
        val result = externalSubtitleRepository.cacheSubtitle(
            uri = fileUri,
            title = subtitleFile.name,
            mediaTitle = mediaTitle
        )

        result.onFailure {
            Log.e(TAG, "Failed to register subtitle in database: ${it.message}")
        }
    }
}
