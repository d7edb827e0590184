package live.alist.mpv.musicml.api.client

/**
 * A media server client that can download files: [baseUrl] is the server address the task urls
 * are relative to.
 */
interface DownloadFactory {
    val baseUrl: String

    fun downloadApi(): DownloadApi
}
