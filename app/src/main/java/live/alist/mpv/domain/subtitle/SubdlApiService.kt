/*
 * Declares a Retrofit GET on api/v1/subtitles whose arguments become query parameters and whose
 * JSON body is decoded into SubdlSearchResponse. Null arguments are left out of the query,
 * languages defaults to EN and subs_per_page defaults to 30.
 */
package live.alist.mpv.domain.subtitle

import retrofit2.http.GET
import retrofit2.http.Query

interface SubdlApiService {
    @GET("api/v1/subtitles")
    suspend fun searchSubtitles(
        @Query("api_key") apiKey: String,
        @Query("film_name") filmName: String? = null,
        @Query("file_name") fileName: String? = null,
        @Query("languages") languages: String = "EN",
        @Query("subs_per_page") subsPerPage: Int = 30,
        @Query("hi") hearingImpaired: Int? = null,
        @Query("type") type: String? = null,
    ): SubdlSearchResponse
}
