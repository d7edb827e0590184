package live.alist.mpv.domain.thumbnail

import coil3.ImageLoader
import coil3.Uri
import coil3.decode.DataSource
import coil3.decode.SourceImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import live.alist.mpv.utils.storage.FileTypeUtils
import okio.Buffer

class NetworkVideoUrlFetcher(
    private val data: Uri,
    private val options: Options,
) : Fetcher {

    override suspend fun fetch(): FetchResult? {
        val url = data.data

        val diskKey = options.diskCacheKey
        val isThumbnailKey = diskKey?.startsWith("video-thumb|") == true

        // Without a thumbnail cache key, only URLs with a known video extension are handled
        if (!isThumbnailKey) {
            val ext = url
                .substringBefore('#')
                .substringBefore('?')
                .substringAfterLast('.', "")
                .lowercase()
            if (ext !in FileTypeUtils.VIDEO_EXTENSIONS) return null
        }

        // The source is empty; the decoder reads the video from the URL in the metadata
        val buffer = Buffer()
        return SourceFetchResult(
            source = SourceImageSource(
                source = buffer,
                fileSystem = options.fileSystem,
                metadata = NetworkVideoMetadata(url, defaultNetworkVideoHeaders()),
            ),
            mimeType = "video/*",
            dataSource = DataSource.NETWORK,
        )
    }

    class Factory : Fetcher.Factory<Uri> {
        override fun create(
            data: Uri,
            options: Options,
            imageLoader: ImageLoader,
        ): Fetcher? {
            // The scheme is compared case-insensitively; a null scheme yields false and the
            // factory returns null, leaving the request to other fetchers.
            val isHttp = data.scheme?.lowercase() == "http" || data.scheme?.lowercase() == "https"
            if (!isHttp) return null

            val diskKey = options.diskCacheKey
            if (diskKey?.startsWith("video-thumb|") == true) {
                return NetworkVideoUrlFetcher(data, options)
            }

            val ext = data.data
                .substringBefore('#')
                .substringBefore('?')
                .substringAfterLast('.', "")
                .lowercase()

            return if (ext in FileTypeUtils.VIDEO_EXTENSIONS) {
                NetworkVideoUrlFetcher(data, options)
            } else {
                null
            }
        }
    }
}

/**
 * Built fresh on each fetch call; the same two headers go with every URL.
 */
private fun defaultNetworkVideoHeaders(): Map<String, String> =
    mapOf(
        "User-Agent" to "Mozilla/5.0 (Android) mpvEx",
        "Accept" to "*/*",
    )
