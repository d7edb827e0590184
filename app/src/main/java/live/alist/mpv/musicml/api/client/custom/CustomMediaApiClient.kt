package live.alist.mpv.musicml.api.client.custom

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.musicml.entity.dto.NetworkLrcDto
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * HTTP client of the user's custom lyrics and cover APIs (settings customLrcSingleApi and
 * customCoverApi).
 */
class CustomMediaApiClient {
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    /**
     * Asks the lyrics API [api] for one song: GET with title, artist and album as query values,
     * [auth] (when set) as the Authorization header; the answer's body is the LRC text.
     */
    suspend fun getLrc(api: String, auth: String, title: String, artist: String?, album: String?): NetworkLrcDto {
        val url = api.toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("title", title)
            ?.apply { artist?.let { addQueryParameter("artist", it) } }
            ?.apply { album?.let { addQueryParameter("album", it) } }
            ?.build() ?: return NetworkLrcDto()
        val request = Request.Builder().url(url)
            .apply { if (auth.isNotBlank()) header("Authorization", auth) }
            .build()
        return withContext(Dispatchers.IO) {
            runCatching {
                okHttpClient.newCall(request).execute().use { response ->
                    val text = response.body?.string()
                    NetworkLrcDto(ifOk = response.isSuccessful && !text.isNullOrBlank(), lrcTxt = text)
                }
            }.getOrDefault(NetworkLrcDto())
        }
    }
}
