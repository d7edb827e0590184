/*
 * Declares the Retrofit endpoints for searching subtitles and for turning a file id into a
 * download link. Each call sends the API key and user agent as headers.
 */
package live.alist.mpv.domain.subtitle

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface OpenSubtitlesApiService {
    /**
     * A null filmName leaves out the query parameter, and results use the fixed order_by list
     * unless the caller overrides it.
     */
    @GET("api/v1/subtitles")
    suspend fun searchSubtitles(
        @Header("Api-Key")
        apiKey: String,
        @Header("User-Agent")
        userAgent: String,
        @Query("query")
        filmName: String? = null,
        @Query("languages")
        languages: String = "",
        @Query("order_by")
        orderBy: String = "from_trusted,ratings,download_count",
    ): OpenSubtitlesSearchResponse

    /**
     * The file id is sent in a JSON body rather than as a query parameter.
     */
    @POST("api/v1/download")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun downloadUrl(
        @Header("Api-Key")
        apiKey: String,
        @Header("User-Agent")
        userAgent: String,
        @Body
        request: OpenSubtitlesDownloadRequest
    ): OpenSubtitlesDownloadResponse
}
