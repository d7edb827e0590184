package live.alist.mpv.musicml.api.client

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Fetches a file, from byte [range] on ("bytes=N-"), as a stream.
 */
interface DownloadApi {
    @Streaming
    @GET
    fun downloadFile(@Url url: String, @Header("Range") range: String): Call<ResponseBody>
}
