package live.alist.mpv.musicml.api.client.navidrome.data

import retrofit2.Response

/**
 * A class representing the full response from the Navidrome API.
 * It contains both the actual data and the total count from the headers.
 */
data class FullResponse<T>(
    val data: T,
    val totalCount: Int?
)

/**
 * A helper function to make a request and process the response to
 * extract both the body and the `X-Total-Count` header.
 */
suspend fun <T> getWithTotalCount(
    requestCall: suspend () -> Response<T>
): FullResponse<T?> {
    /**
     * Errors thrown by the request are not caught here; they reach the caller.
     */
    val response = requestCall()
    return response.toFullResponse()
}

/**
 * An extension function on the Retrofit Response object to easily create a FullResponse.
 */
fun <T> Response<T>.toFullResponse(): FullResponse<T?> {
    // A missing or non-numeric X-Total-Count header gives null, e.g. "42" gives 42, "abc" gives
    // null.
    val totalCount = this.raw().headers["X-Total-Count"]?.toIntOrNull()
    return FullResponse(data = this.body(), totalCount = totalCount)
}
