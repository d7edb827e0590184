/*
 * Implements NetworkClient for WebDAV over plain HTTP requests: url() builds each address and
 * call() sends the request. call() adds Basic auth when credentials are set and turns any non-2xx
 * answer into an IOException. connect only probes the root with a Depth 0 PROPFIND and sets a
 * flag, so every later request stands on its own. listFiles sends a Depth 1 PROPFIND, parses the
 * multistatus XML into FileInfo entries, and drops the folder's own entry.
 */
package live.alist.mpv.ui.browser.networkstreaming.clients

import android.util.Xml
import java.io.IOException
import java.io.InputStream
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.domain.network.NetworkConnection
import okhttp3.Credentials
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.xmlpull.v1.XmlPullParser

/**
 * WebDAV share over OkHttp: PROPFIND lists folders, GET reads, DELETE and MOVE change files.
 */
class WebDavClient(private val connection: NetworkConnection) : NetworkClient {
    /**
     * One OkHttpClient with default settings is used per instance.
     */
    private val http = OkHttpClient()
    /**
     * Only connect and disconnect change this flag; failed requests leave it as it is.
     */
    private var connected = false

    /**
     * The scheme follows useHttps.
     */
    private fun url(path: String): HttpUrl {
        val builder = HttpUrl.Builder()
            .scheme(if (connection.useHttps) "https" else "http")
            .host(connection.host)
            .port(connection.port)
        // Each segment goes through addPathSegment, which percent-encodes it. For example, "/dav"
        // with "My Films/a.mkv" becomes "/dav/My%20Films/a.mkv".
        joinRemotePath(connection.path, path).split('/').filter { it.isNotEmpty() }.forEach { builder.addPathSegment(it) }
        return builder.build()
    }

    private fun call(method: String, path: String, configure: Request.Builder.() -> Unit = {}): Response {
        // Only PROPFIND sends a body, which names the properties to return; every other method
        // sends none.
        val body = if (method == "PROPFIND") PROPFIND_BODY.toRequestBody("application/xml".toMediaType()) else null
        val request = Request.Builder().url(url(path)).method(method, body).apply {
            if (!connection.isAnonymous && connection.username.isNotEmpty()) {
                // Credentials are added before configure() runs, so the caller's own headers are
                // applied afterwards.
                header("Authorization", Credentials.basic(connection.username, connection.password))
            }
            configure()
        }.build()
        // execute() blocks the thread, which is why every caller runs this on Dispatchers.IO.
        val response = http.newCall(request).execute()
        if (!response.isSuccessful) {
            // A failed response is closed before throwing. A successful one is returned open, and
            // the caller must close it.
            response.close()
            throw IOException("WebDAV $method ${request.url} failed: HTTP ${response.code}")
        }
        return response
    }

    override fun isConnected(): Boolean = connected

    override suspend fun connect(): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            // Depth 0 asks only about the root folder itself. Only the status code matters, so the
            // response is closed at once.
            call("PROPFIND", "") { header("Depth", "0") }.close()
            connected = true
            true
        }
    }

    /**
     * Only the flag is cleared, because no session or socket is held between requests.
     */
    override suspend fun disconnect() {
        connected = false
    }

    override suspend fun listFiles(path: String): Result<List<FileInfo>> = withContext(Dispatchers.IO) {
        runCatching {
            // use closes the response once its body has been read into a string.
            val xml = call("PROPFIND", path) { header("Depth", "1") }.use { it.body!!.string() }
            // Hrefs are compared with the requested folder's encoded path, both without trailing
            // slashes, so "/dav/Films/" counts as the folder itself.
            val self = url(path).encodedPath.trimEnd('/')
            parseMultistatus(xml).filter { it.first.trimEnd('/') != self }.map { (href, entry) ->
                val name = URLDecoder.decode(href.trimEnd('/').substringAfterLast('/').replace("+", "%2B"), "UTF-8")
                // A content type sent by the server is kept; otherwise, for files only, one is
                // guessed from the name.
                entry.copy(name = name, path = joinRemotePath(path, name), mimeType = entry.mimeType ?: if (entry.isDirectory) null else mimeTypeOf(name))
            }
        }
    }

    override suspend fun getFileStream(path: String): Result<InputStream> = withContext(Dispatchers.IO) {
        // The returned stream is the response body, and closing it releases the response.
        runCatching { call("GET", path).body!!.byteStream() }
    }

    /**
     * The URL carries no credentials.
     */
    override suspend fun getFileUri(path: String): Result<String> = runCatching { url(path).toString() }

    override suspend fun delete(path: String, isDirectory: Boolean): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            // Success means the server answered with a 2xx status.
            call("DELETE", path).close()
            true
        }
    }

    override suspend fun rename(path: String, newName: String, isDirectory: Boolean): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            // The Destination header is the absolute, encoded URL of the new name in the same
            // parent folder.
            val target = url(joinRemotePath(path.substringBeforeLast('/'), newName))
            call("MOVE", path) { header("Destination", target.toString()) }.close()
            true
        }
    }

    /** Reads (encoded href, entry) pairs from a 207 multistatus body. */
    private fun parseMultistatus(xml: String): List<Pair<String, FileInfo>> {
        val parser = Xml.newPullParser()
        // With namespace processing on, parser.name is the local name, so both "d:href" and
        // "D:href" arrive as "href".
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        parser.setInput(xml.reader())
        val result = mutableListOf<Pair<String, FileInfo>>()
        var href = ""
        var entry = FileInfo("", "", false, 0L, 0L)
        var text = ""
        // Text is collected from every TEXT event and reset at each start tag, so an end tag sees
        // only its own element's text.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                // A "response" start resets href and entry, and a "collection" element inside it
                // marks the entry as a folder.
                XmlPullParser.START_TAG -> {
                    text = ""
                    when (parser.name) {
                        "response" -> { href = ""; entry = FileInfo("", "", false, 0L, 0L) }
                        "collection" -> entry = entry.copy(isDirectory = true)
                    }
                }
                XmlPullParser.TEXT -> text += parser.text
                // Values are read at end tags, and each "response" end appends one pair. A date
                // that fails to parse becomes 0, and parsing is synchronized because the formatter
                // is shared by all instances.
                XmlPullParser.END_TAG -> when (parser.name) {
                    "href" -> href = text.trim().let { if (it.startsWith("http")) it.toHttpPath() else it }
                    "getcontentlength" -> entry = entry.copy(size = text.trim().toLongOrNull() ?: 0L)
                    "getlastmodified" -> entry = entry.copy(lastModified = runCatching { synchronized(HTTP_DATE) { HTTP_DATE.parse(text.trim())!!.time } }.getOrDefault(0L))
                    "getcontenttype" -> entry = entry.copy(mimeType = text.trim().substringBefore(';').ifEmpty { null })
                    "response" -> result.add(href to entry)
                }
            }
        }
        return result
    }

    private fun String.toHttpPath(): String = substringAfter("://").let { "/" + it.substringAfter('/', "") }

    private companion object {
        /**
         * The pattern is the HTTP date format. Locale.US makes English day and month names parse
         * whatever the device locale is.
         */
        val HTTP_DATE = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
        const val PROPFIND_BODY = "<?xml version=\"1.0\" encoding=\"utf-8\"?><d:propfind xmlns:d=\"DAV:\"><d:prop>" +
            "<d:resourcetype/><d:getcontentlength/><d:getlastmodified/><d:getcontenttype/></d:prop></d:propfind>"
    }
}
