/*
 * Declares the media server endpoints as suspend Retrofit calls. An instance comes from
 * NetworkModule.createApi, whose interceptor adds the authorization header, so no method takes a
 * token. Calls that return a model throw HttpException on a non-2xx status, and the caller decides
 * what that means, as AuthStateManager does with 401. The three playback reports return
 * Response<Unit> instead, so an error status comes back as a value. Null values of nullable @Query
 * parameters are left out of the URL, and several methods reach Users/{userId}/Items and differ
 * only in the query they send.
 */
package com.welsavo.data.api

import com.welsavo.data.model.AuthenticationRequest
import com.welsavo.data.model.AuthenticationResult
import com.welsavo.data.model.PublicSystemInfo
import com.welsavo.data.model.QuickConnectDto
import com.welsavo.data.model.QuickConnectResult
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.BaseItemDtoQueryResult
import com.welsavo.data.model.UserDto
import com.welsavo.data.model.PlaybackProgressInfo
import com.welsavo.data.model.UserItemDataDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The media server's REST API as the client calls it (paths relative to the server URL). */
interface MediaServerApi {
    /**
     * Called with no access token while a server address is checked; its ProductName picks the
     * ServerType, and so the header name that later calls use.
     */
    @GET("System/Info/Public")
    suspend fun getPublicSystemInfo(): PublicSystemInfo

    /**
     * Its result carries the user and access token that AuthRepository stores as a saved account.
     */
    @POST("Users/AuthenticateByName")
    suspend fun authenticateByName(@Body request: AuthenticationRequest): AuthenticationResult

    /**
     * Needs only the token, not a user id; AuthStateManager calls it to test a stored token and
     * logs out only on a 401.
     */
    @GET("Users/Me")
    suspend fun getCurrentUser(): UserDto

    @GET("Users/{userId}/Views")
    suspend fun getUserViews(@Path("userId") userId: String): BaseItemDtoQueryResult

    @GET("Users/{userId}/Items/Latest")
    suspend fun getLatestItems(
        @Path("userId") userId: String,
        @Query("ParentId") parentId: String,
        @Query("Limit") limit: Int
    ): List<BaseItemDto>

    /**
     * AuthRepository reads any failure of this call as quick connect being unsupported.
     */
    @GET("QuickConnect/Enabled")
    suspend fun isQuickConnectEnabled(): Boolean

    /**
     * Starts a request without credentials; the secret it returns is what getQuickConnectState and
     * authenticateWithQuickConnect are given.
     */
    @POST("QuickConnect/Initiate")
    suspend fun initiateQuickConnect(): QuickConnectResult

    @GET("QuickConnect/Connect")
    suspend fun getQuickConnectState(@Query("secret") secret: String): QuickConnectResult

    @POST("Users/AuthenticateWithQuickConnect")
    suspend fun authenticateWithQuickConnect(@Body request: QuickConnectDto): AuthenticationResult

    /**
     * A null ParentId, IncludeItemTypes or GenreIds drops that filter from the query rather than
     * sending an empty value.
     */
    @GET("Users/{userId}/Items")
    suspend fun getItems(
        @Path("userId") userId: String,
        @Query("ParentId") parentId: String?,
        @Query("IncludeItemTypes") includeItemTypes: String?,
        @Query("Recursive") recursive: Boolean,
        @Query("SortBy") sortBy: String,
        @Query("SortOrder") sortOrder: String,
        @Query("StartIndex") startIndex: Int,
        @Query("Limit") limit: Int,
        @Query("GenreIds") genreIds: String?
    ): BaseItemDtoQueryResult

    @GET("Genres")
    suspend fun getGenres(
        @Query("UserId") userId: String,
        @Query("ParentId") parentId: String?,
        @Query("IncludeItemTypes") includeItemTypes: String?
    ): BaseItemDtoQueryResult

    @GET("Users/{userId}/Items/{itemId}")
    suspend fun getItem(@Path("userId") userId: String, @Path("itemId") itemId: String): BaseItemDto

    @GET("Shows/{seriesId}/Seasons")
    suspend fun getSeasons(@Path("seriesId") seriesId: String, @Query("UserId") userId: String): BaseItemDtoQueryResult

    @GET("Items/{itemId}/Similar")
    suspend fun getSimilarItems(
        @Path("itemId") itemId: String,
        @Query("UserId") userId: String,
        @Query("Limit") limit: Int
    ): BaseItemDtoQueryResult

    /**
     * The Filters and Recursive defaults are filled in by the Kotlin caller, so IsFavorite and
     * Recursive=true are sent unless a caller passes other values.
     */
    @GET("Users/{userId}/Items")
    suspend fun getFavoriteItems(
        @Path("userId") userId: String,
        @Query("IncludeItemTypes") includeItemTypes: String,
        @Query("Filters") filters: String = "IsFavorite",
        @Query("Recursive") recursive: Boolean = true
    ): BaseItemDtoQueryResult

    @GET("Users/{userId}/Items")
    suspend fun getPersonItems(
        @Path("userId") userId: String,
        @Query("PersonIds") personIds: String,
        @Query("IncludeItemTypes") includeItemTypes: String,
        @Query("Recursive") recursive: Boolean = true
    ): BaseItemDtoQueryResult

    @GET("Users/{userId}/Items")
    suspend fun searchItems(
        @Path("userId") userId: String,
        @Query("SearchTerm") searchTerm: String,
        @Query("IncludeItemTypes") includeItemTypes: String,
        @Query("Limit") limit: Int,
        @Query("Recursive") recursive: Boolean = true
    ): BaseItemDtoQueryResult

    /**
     * MediaTypes defaults the same way, so callers that give only the limit send MediaTypes=Video.
     */
    @GET("Users/{userId}/Items/Resume")
    suspend fun getResumeItems(
        @Path("userId") userId: String,
        @Query("Limit") limit: Int,
        @Query("MediaTypes") mediaTypes: String = "Video"
    ): BaseItemDtoQueryResult

    @GET("Shows/NextUp")
    suspend fun getNextUp(@Query("UserId") userId: String, @Query("Limit") limit: Int): BaseItemDtoQueryResult

    @GET("Shows/{seriesId}/Episodes")
    suspend fun getEpisodes(
        @Path("seriesId") seriesId: String,
        @Query("UserId") userId: String,
        @Query("SeasonId") seasonId: String?
    ): BaseItemDtoQueryResult

    /**
     * Adds the favourite with POST; unmarkFavorite below uses the same path with DELETE, and both
     * return the item's updated user data.
     */
    @POST("Users/{userId}/FavoriteItems/{itemId}")
    suspend fun markFavorite(@Path("userId") userId: String, @Path("itemId") itemId: String): UserItemDataDto

    @DELETE("Users/{userId}/FavoriteItems/{itemId}")
    suspend fun unmarkFavorite(@Path("userId") userId: String, @Path("itemId") itemId: String): UserItemDataDto

    /**
     * With Response<Unit> an error status does not throw, so callers see failure only by checking
     * the response.
     */
    @POST("Sessions/Playing")
    suspend fun reportPlaybackStart(@Body info: PlaybackProgressInfo): retrofit2.Response<Unit>

    @POST("Sessions/Playing/Progress")
    suspend fun reportPlaybackProgress(@Body info: PlaybackProgressInfo): retrofit2.Response<Unit>

    @POST("Sessions/Playing/Stopped")
    suspend fun reportPlaybackStopped(@Body info: PlaybackProgressInfo): retrofit2.Response<Unit>
}
