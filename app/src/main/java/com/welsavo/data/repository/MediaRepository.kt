/*
 * Gives the app one entry point to the active account's media server. Each call first reads the
 * active server from the auth repository, asks it for an API client, and wraps the server call in
 * a Result, so a missing session or a failed request becomes a failure value. Image, stream and
 * profile-picture addresses are built as URL strings from the same session data. Image URLs are
 * also offered as flows keyed on the active server's address, so they change when the server does.
 * Home screen data is saved to and loaded from a snapshot store, keyed by the active server's id.
 */
package com.welsavo.data.repository

import com.welsavo.data.api.MediaServerApi
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.BaseItemDtoQueryResult
import com.welsavo.data.datastore.HomeSnapshotStore
import com.welsavo.data.datastore.persistHomeSnapshot
import com.welsavo.data.model.HomeLibrarySectionData
import com.welsavo.data.model.PersistedHomeSnapshot
import com.welsavo.data.model.UserDto
import com.welsavo.data.network.NetworkModule.ServerType
import com.welsavo.data.preferences.NetworkPreferences
import com.welsavo.data.preferences.NetworkTimeoutConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The active server is read again on every call, so switching accounts takes effect on the next
 * request without rebuilding the repository.
 */
class MediaRepository(
        private val authRepository: AuthRepository,
        private val networkPreferences: NetworkPreferences,
        private val homeSnapshotStore: HomeSnapshotStore
) {
        data class SuggestionsRoute(
                val endpoint: String,
                val userIdQuery: String?
        )

        data class ItemDownloadRequest(
                val itemId: String,
                val displayName: String,
                val downloadUrl: String,
                val authToken: String?,
                val fileExtension: String?
        )

        /**
         * Made fresh by apiSession for a single call: baseUrl is the stored server URL as it is,
         * and serverType is null when the stored type matches no ServerType name.
         */
        private data class ApiSession(
                val api: MediaServerApi,
                val userId: String,
                val serverType: ServerType?,
                val baseUrl: String
        )

        /**
         * Holds both the raw and the parsed server type: a stored value that names no ServerType
         * entry keeps its text in serverTypeRaw while serverType is null.
         */
        private data class SessionConfig(
                val serverUrl: String,
                val serverTypeRaw: String?,
                val serverType: ServerType?,
                val accessToken: String?,
                val userId: String,
                val timeoutConfig: NetworkTimeoutConfig
        )

        /**
         * Only the server URL is kept, so distinctUntilChanged upstream drops session changes that
         * keep the same address, and no new image URL is emitted for them.
         */
        internal data class ImageAuthState(
                val serverUrl: String?
        )

        /**
         * A cold flow: each collect subscribes to the upstream again with a new collector, turning
         * every server-address value into one backdrop URL.
         */
        private class BackdropImageUrlFlow(
                private val upstream: Flow<ImageAuthState>,
                private val itemId: String,
                private val width: Int?,
                private val height: Int?,
                private val quality: Int?,
                private val imageTag: String?,
                private val enableImageEnhancers: Boolean,
                private val imageIndex: Int
        ) : Flow<String?> {
            override suspend fun collect(collector: FlowCollector<String?>) {
                upstream.collect(
                        BackdropImageUrlCollector(
                                downstream = collector,
                                itemId = itemId,
                                width = width,
                                height = height,
                                quality = quality,
                                imageTag = imageTag,
                                enableImageEnhancers = enableImageEnhancers,
                                imageIndex = imageIndex
                        )
                )
            }
        }

        /**
         * Maps each address value to a backdrop URL, or to null, and forwards it at once.
         */
        private class BackdropImageUrlCollector(
                private val downstream: FlowCollector<String?>,
                private val itemId: String,
                private val width: Int?,
                private val height: Int?,
                private val quality: Int?,
                private val imageTag: String?,
                private val enableImageEnhancers: Boolean,
                private val imageIndex: Int
        ) : FlowCollector<ImageAuthState> {
            override suspend fun emit(value: ImageAuthState) {
                // The URL is null when there is no server URL or itemId is empty, and that null is
                // still passed on, so a consumer can drop a stale image.
                val resolvedUrl =
                        value.serverUrl
                                ?.takeIf { itemId.isNotEmpty() }
                                ?.let { serverUrl ->
                                    val queryParameters =
                                            buildList {
                                                add("width" to width!!.toString())
                                                add("height" to height!!.toString())
                                                add("quality" to quality!!.toString())
                                                // The tag goes in only when it is not blank, so both
                                                // null and "  " leave it out.
                                                imageTag?.takeIf { it.isNotBlank() }
                                                        ?.let { add("tag" to it) }
                                                // With enhancers on, neither parameter is sent; with
                                                // them off, both are sent as "false".
                                                if (!enableImageEnhancers) {
                                                    add("HasImageEnhancers" to "false")
                                                    add("EnableImageEnhancers" to "false")
                                                }
                                            }
                                    // For example, itemId "abc" with imageIndex 2 gives the path
                                    // "Items/abc/Images/Backdrop/2" on the active server.
                                    buildServerUrl(
                                            serverUrl,
                                            "Items/$itemId/Images/Backdrop/$imageIndex",
                                            queryParameters
                                    )
                                }
                // Emits exactly once for each upstream value, null included.
                downstream.emit(resolvedUrl)
            }
        }

        /** The active server's address, which every image URL is built on. */
        private val imageAuthState: Flow<ImageAuthState> =
                authRepository.activeSession.map { ImageAuthState(it.serverUrl) }.distinctUntilChanged()

        /** The URL of an item's image, following the active server; null when there is none. */
        fun getImageUrl(
                itemId: String,
                imageType: String,
                maxWidth: Int? = null,
                maxHeight: Int? = null,
                quality: Int? = null,
                enableImageEnhancers: Boolean = true,
                preferredTag: String? = null
        ): Flow<String?> =
                ImageUrlFlow(imageAuthState, itemId, maxWidth, maxHeight, quality, preferredTag, enableImageEnhancers, imageType)

        /**
         * Suspends until the flow's first value and returns it, so the URL reflects the server
         * active at that moment and does not follow later changes.
         */
        suspend fun getImageUrlString(
                itemId: String,
                imageType: String,
                width: Int? = null,
                height: Int? = null,
                quality: Int? = null,
                enableImageEnhancers: Boolean = true,
                imageTag: String? = null
        ): String? = getImageUrl(itemId, imageType, width, height, quality, enableImageEnhancers, imageTag).first()

        /**
         * Any exception, including "No active session" from apiSession, comes back as
         * Result.failure instead of being thrown.
         */
        suspend fun getCurrentUser(): Result<UserDto> = runCatching { apiSession().api.getCurrentUser() }

        /**
         * Fetches the user's top-level views, using the userId of the active session.
         */
        suspend fun getUserViews(): Result<BaseItemDtoQueryResult> = runCatching {
            val session = apiSession()
            session.api.getUserViews(session.userId)
        }

        /** One page of a listing below [parentId] (a library or folder), sorted and filtered by genre. */
        suspend fun getItems(
                parentId: String?,
                includeItemTypes: String?,
                sortBy: String,
                sortOrder: String,
                startIndex: Int,
                limit: Int,
                genreIds: String? = null
        ): Result<BaseItemDtoQueryResult> = runCatching {
            // startIndex and limit page through the listing: startIndex 40 with limit 20 asks for
            // the third page of 20 items.
            val session = apiSession()
            // The fourth argument is always true here, and genreIds stays null unless the caller
            // filters.
            session.api.getItems(session.userId, parentId, includeItemTypes, true, sortBy, sortOrder, startIndex, limit, genreIds)
        }

        /** The genres that items of [includeItemTypes] (below [parentId], when given) carry. */
        suspend fun getFilteredGenres(includeItemTypes: String?, parentId: String? = null): Result<List<BaseItemDto>> = runCatching {
            val session = apiSession()
            // A response whose items are null gives an empty list, not a failure; the other list
            // methods below follow the same rule.
            session.api.getGenres(session.userId, parentId, includeItemTypes).items.orEmpty()
        }

        suspend fun getItemById(itemId: String): Result<BaseItemDto> = runCatching {
            val session = apiSession()
            // userId goes first here, while getSeasons, getSimilarItems and getEpisodes pass the
            // item or series id first.
            session.api.getItem(session.userId, itemId)
        }

        suspend fun getSeasons(seriesId: String): Result<List<BaseItemDto>> = runCatching {
            val session = apiSession()
            // Gets the seasons of the given series for the active user.
            session.api.getSeasons(seriesId, session.userId).items.orEmpty()
        }

        suspend fun getSimilarItems(itemId: String, limit: Int = 12): Result<List<BaseItemDto>> = runCatching {
            val session = apiSession()
            // limit defaults to 12 and is passed to the server as it is.
            session.api.getSimilarItems(itemId, session.userId, limit).items.orEmpty()
        }

        /** The episodes of a series, of one season when [seasonId] is given. */
        suspend fun getEpisodes(seriesId: String, seasonId: String? = null): Result<List<BaseItemDto>> = runCatching {
            val session = apiSession()
            // A null seasonId is passed through, so the call is not limited to one season.
            session.api.getEpisodes(seriesId, session.userId, seasonId).items.orEmpty()
        }

        /** Marks or unmarks an item as a favourite; returns the state the server keeps. */
        suspend fun setFavorite(itemId: String, favorite: Boolean): Result<Boolean> = runCatching {
            val session = apiSession()
            // The flag picks which of the two calls is made; both take the user id first.
            val data = if (favorite) session.api.markFavorite(session.userId, itemId) else session.api.unmarkFavorite(session.userId, itemId)
            // If the response has no isFavorite value, the requested value is returned, so the
            // caller sees the state it asked for.
            data.isFavorite ?: favorite
        }

        /**
         * The address the player streams an item from, with the session's token; null without a
         * session. The file as it is, unless a bit rate, height or audio mode asks the server to transcode.
         */
        suspend fun getStreamUrl(
                itemId: String,
                audioStreamIndex: Int? = null,
                subtitleStreamIndex: Int? = null,
                maxBitrate: Int? = null,
                maxHeight: Int? = null,
                audioTranscodeMode: com.welsavo.data.model.AudioTranscodeMode? = null,
                mediaSourceId: String? = null
        ): String? {
            // Without an active server the result is null rather than a failure.
            val config = sessionConfig() ?: return null
            // Transcoding is asked for when any of the three limits is given: maxHeight 720 alone
            // gives static=false plus MaxHeight=720, while no limits give static=true.
            val transcode = maxBitrate != null || maxHeight != null || audioTranscodeMode?.maxChannels != null
            // listOfNotNull drops absent parameters. An audio mode with maxChannels 2 adds
            // AudioCodec=aac and MaxAudioChannels=2. A mode whose maxChannels is null adds nothing
            // and does not trigger transcoding. The token is added only when the session has one.
            return buildServerUrl(
                    config.serverUrl,
                    "Videos/$itemId/stream",
                    listOfNotNull(
                            "static" to (!transcode).toString(),
                            maxBitrate?.let { "VideoBitrate" to it.toString() },
                            maxHeight?.let { "MaxHeight" to it.toString() },
                            audioTranscodeMode?.maxChannels?.let { "AudioCodec" to "aac" },
                            audioTranscodeMode?.maxChannels?.let { "MaxAudioChannels" to it.toString() },
                            config.accessToken?.let { "api_key" to it },
                            audioStreamIndex?.let { "AudioStreamIndex" to it.toString() },
                            subtitleStreamIndex?.let { "SubtitleStreamIndex" to it.toString() },
                            mediaSourceId?.let { "MediaSourceId" to it }
                    )
            )
        }

        /** Tells the server where playback of an item is: "start", "progress" or "stopped". */
        suspend fun reportPlayback(kind: String, info: com.welsavo.data.model.PlaybackProgressInfo): Result<Unit> = runCatching {
            val api = apiSession().api
            // Any kind other than "start" or "stopped", a misspelled one included, is reported as
            // progress: "pause" sends a progress report.
            when (kind) {
                "start" -> api.reportPlaybackStart(info)
                "stopped" -> api.reportPlaybackStopped(info)
                else -> api.reportPlaybackProgress(info)
            }
            // The API's return value is dropped so the result is Result<Unit>.
            Unit
        }

        /** Items the user stopped part-way through, to resume. */
        suspend fun getContinueWatching(limit: Int = 20): Result<List<BaseItemDto>> = runCatching {
            val session = apiSession()
            // Resume items for the active user, capped at limit (20 by default).
            session.api.getResumeItems(session.userId, limit).items.orEmpty()
        }

        /** The next episode of each series the user is watching. */
        suspend fun getNextUp(limit: Int = 20): Result<List<BaseItemDto>> = runCatching {
            val session = apiSession()
            // Next-up episodes for the active user, capped at limit (20 by default).
            session.api.getNextUp(session.userId, limit).items.orEmpty()
        }

        /** Movies, series and episodes whose names hold [searchTerm]. */
        suspend fun searchItems(searchTerm: String, limit: Int = 60): Result<List<BaseItemDto>> = runCatching {
            val session = apiSession()
            // The item types are fixed to "Movie,Series,Episode" whatever the caller wants.
            session.api.searchItems(session.userId, searchTerm, "Movie,Series,Episode", limit).items.orEmpty()
        }

        /** The movies, series and episodes a person takes part in. */
        suspend fun getPersonItems(personId: String): Result<List<BaseItemDto>> = runCatching {
            val session = apiSession()
            session.api.getPersonItems(session.userId, personId, "Movie,Series,Episode").items.orEmpty()
        }

        /** The user's favourites among items of [includeItemTypes] (comma-separated). */
        suspend fun getFavoriteItems(includeItemTypes: String): Result<List<BaseItemDto>> = runCatching {
            val session = apiSession()
            session.api.getFavoriteItems(session.userId, includeItemTypes).items.orEmpty()
        }

        /** The signed-in user's picture, when the user has one ([userProfileImageTag]). */
        suspend fun getUserProfileImageUrl(userProfileImageTag: String?): String? {
            // A null or blank tag returns null before the session is read.
            if (userProfileImageTag.isNullOrBlank()) return null
            val config = sessionConfig() ?: return null
            // The path uses the session's userId, and the tag is passed only as a query parameter.
            return buildServerUrl(config.serverUrl, "Users/${config.userId}/Images/Primary", listOf("tag" to userProfileImageTag))
        }

        /** Stores parts of the home screen for the active account; a null part keeps what is stored. */
        suspend fun persistHomeSnapshot(
                featuredHomeItems: List<BaseItemDto>? = null,
                continueWatchingItems: List<BaseItemDto>? = null,
                nextUpItems: List<BaseItemDto>? = null,
                librarySections: List<HomeLibrarySectionData>? = null,
                myMediaLibraries: List<BaseItemDto>? = null,
                username: String? = null,
                serverName: String? = null,
                serverUrl: String? = null,
                profileImageUrl: String? = null,
                isAdministrator: Boolean? = null,
                enableVideoCodecTranscoding: Boolean? = null,
                enableAudioCodecTranscoding: Boolean? = null
        ): Result<Unit> {
            // Snapshots are keyed by the active server's id. Without one, a failure is returned
            // rather than thrown, and the store's own Result is returned as it is.
            val key = authRepository.getActiveServer()?.id ?: return Result.failure(IllegalStateException("No active session"))
            return homeSnapshotStore.persistHomeSnapshot(
                    key, featuredHomeItems, continueWatchingItems, nextUpItems, librarySections, myMediaLibraries,
                    username, serverName, serverUrl, profileImageUrl, isAdministrator,
                    enableVideoCodecTranscoding, enableAudioCodecTranscoding
            )
        }

        /**
         * Null when there is no active server; otherwise whatever the store loads for that id.
         */
        suspend fun loadPersistedHomeSnapshot(): PersistedHomeSnapshot? =
                authRepository.getActiveServer()?.id?.let { homeSnapshotStore.load(it) }

        /**
         * Unlike load and persist, no server id is passed to the store here.
         */
        suspend fun clearPersistedHomeSnapshot() = homeSnapshotStore.clear()

        /** Each library of the user with its latest [limit] items; libraries without an id are skipped. */
        suspend fun getHomeLibrarySections(limit: Int): Result<List<HomeLibrarySectionData>> = runCatching {
            // All the calls run inside one runCatching, so a single failing latest-items request
            // fails the whole result.
            val session = apiSession()
            // Libraries are fetched one after another, one latest-items call each. Three views,
            // one without an id, give two sections and two latest-items calls.
            session.api.getUserViews(session.userId).items.orEmpty().mapNotNull { library ->
                val libraryId = library.id ?: return@mapNotNull null
                HomeLibrarySectionData(library, session.api.getLatestItems(session.userId, libraryId, limit))
            }
        }

        /** The active account's server, token and user, read from the sign-in store. */
        private suspend fun sessionConfig(): SessionConfig? {
            // A null active server gives a null config, which each caller handles in its own way.
            val server = authRepository.getActiveServer() ?: return null
            return SessionConfig(
                    serverUrl = server.serverUrl,
                    serverTypeRaw = server.serverType,
                    serverType = server.serverType?.let { raw -> ServerType.entries.firstOrNull { it.name == raw } },
                    accessToken = server.accessToken,
                    userId = server.userId,
                    timeoutConfig = networkPreferences.getTimeoutConfig()
            )
        }

        private suspend fun apiSession(): ApiSession {
            // Throws when there is no session; the runCatching around each caller turns this into
            // a failure.
            val config = sessionConfig() ?: throw IllegalStateException("No active session")
            return ApiSession(
                    api = authRepository.createApi(config.serverUrl, config.accessToken, config.serverType),
                    userId = config.userId,
                    serverType = config.serverType,
                    baseUrl = config.serverUrl
            )
        }
    }
