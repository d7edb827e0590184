/*
 * Gathers standalone suspend helpers, each running one step for the receiver or arguments it is
 * given: decoding a bitmap with its EXIF orientation, guarded DataStore edits, Firebase sessions
 * subscription, foreground handling and settings parsing, view-model state updates, a debounced
 * connectivity flow, DLNA progress and device-description caching, and Ktor channel, TLS and flow
 * plumbing. The functions do not call one another and keep no file-level state; shared state lives
 * in their receivers, such as a view model's _uiState or a parser's device cache. Results are
 * delivered through callbacks on the main dispatcher or written into Compose or flow state that
 * callers observe. Several return type Nothing or loop forever, so they end only by cancellation.
 */
package io.ktor.client.engine.cio

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.exifinterface.media.ExifInterface
import com.canhub.cropper.BitmapLoadingWorkerJob
import com.canhub.cropper.BitmapUtils
import com.google.firebase.FirebaseAppLifecycleListener
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import com.google.firebase.datastorage.JavaDataStorage
import com.google.firebase.sessions.FirebaseSessions
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionFirelogPublisherImpl
import com.google.firebase.sessions.SharedSessionRepositoryImpl
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.settings.RemoteSettings
import com.google.firebase.sessions.settings.SessionConfigs
import com.welsavo.app.download.DownloadRepository
import com.welsavo.app.ui.screens.auth.AuthScreenViewModel
import com.welsavo.app.ui.screens.dashboard.settings.SettingsViewModel
import com.welsavo.app.ui.screens.player.PlayerUiState
import com.welsavo.app.ui.screens.player.PlayerViewModel
import com.welsavo.auth.AuthStateManager
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.network.NetworkModule
import com.welsavo.data.repository.AuthRepository.ActiveSessionSnapshot
import com.obterel.upnpcast.internal.core.CacheManager
import com.obterel.upnpcast.internal.discovery.DeviceDescriptionParser
import com.obterel.upnpcast.internal.discovery.RemoteDevice
import com.obterel.upnpcast.internal.media.DlnaMediaController
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.cio.encodeChunked
import io.ktor.http.content.ChannelWriterContent
import io.ktor.http.content.OutgoingContent
import io.ktor.network.selector.ActorSelectorManager
import io.ktor.network.tls.TLSClientHandshake
import io.ktor.network.tls.TLSRecord
import io.ktor.network.tls.TLSRecordType
import io.ktor.network.tls.TLSVersion
import io.ktor.network.tls.writeRecord
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.copyTo
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.callbackFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import org.json.JSONException
import org.json.JSONObject

/**
 * Waits for the request job to finish, whether normally, by failure or by cancellation, and closes
 * the selector in finally so it is closed even when join itself is cancelled.
 */
internal suspend fun closeSelectorWhenDone(requestJob: Job, selector: ActorSelectorManager) {
    try {
        requestJob.join()
    } finally {
        selector.close()
    }
}

/**
 * Decodes a downsampled bitmap for the job's uri and size, works out rotation and flips from the
 * EXIF orientation tag, and delivers one Result to job.onPostExecute on the main dispatcher. An
 * exception from decoding produces a Result with a null bitmap, zero sample size and the exception
 * instead. The isActive checks return without posting anything once the scope is cancelled.
 */
internal suspend fun CoroutineScope.loadBitmap(job: BitmapLoadingWorkerJob) {
    val context = job.context
    val uri = job.uri
    try {
        if (!isActive) return
        val decoded = BitmapUtils.decodeSampledBitmap(context, uri, job.width, job.height)
        // Checked again after the decode, which can take a while, so a job cancelled meanwhile
        // posts no result.
        if (!isActive) return
        val bitmap = decoded.bitmap
        // Missing or unreadable EXIF data leaves the bitmap unrotated
        val exif = try {
            // The stream is opened separately from the decode and closed by use once ExifInterface
            // has read it; a null stream also yields null here.
            context.contentResolver.openInputStream(uri)?.use { ExifInterface(it) }
        } catch (ignored: Throwable) {
            null
        }
        var degreesRotated = 0
        var flipHorizontally = false
        var flipVertically = false
        if (exif != null) {
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Example: ORIENTATION_TRANSVERSE gives 90 degrees plus a vertical flip, TRANSPOSE
            // gives 90 degrees plus a horizontal flip, and FLIP_HORIZONTAL alone gives 0 degrees
            // with a horizontal flip.
            degreesRotated = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_TRANSPOSE,
                ExifInterface.ORIENTATION_ROTATE_90,
                ExifInterface.ORIENTATION_TRANSVERSE -> 90
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            flipHorizontally = orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL ||
                orientation == ExifInterface.ORIENTATION_TRANSPOSE
            flipVertically = orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL ||
                orientation == ExifInterface.ORIENTATION_TRANSVERSE
        }
        val result = BitmapLoadingWorkerJob.Result(
            uri,
            bitmap,
            decoded.sampleSize,
            degreesRotated,
            flipHorizontally,
            flipVertically,
            null
        )
        // Dispatchers.Main runs onPostExecute on the Android main thread.
        withContext(Dispatchers.Main) { job.onPostExecute(result) }
    } catch (e: Exception) {
        // Failure result: no bitmap, zero sample size and rotation, no flips, and the caught
        // exception.
        val result = BitmapLoadingWorkerJob.Result(uri, null, 0, 0, false, false, e)
        withContext(Dispatchers.Main) { job.onPostExecute(result) }
    }
}

/**
 * Runs transform inside dataStore.edit while editLock is set, and returns the edited preferences
 * cast to MutablePreferences. A nested call made from inside transform finds the flag set and
 * throws IllegalStateException through error(). The finally block clears the flag whether the edit
 * succeeds or throws, so a failed edit does not block later ones.
 */
internal suspend fun JavaDataStorage.editLocked(
    transform: (MutablePreferences) -> Unit
): MutablePreferences {
    if (editLock.get() == true) {
        error(
            "Don't call JavaDataStorage.edit() from within an existing edit() callback.\n" +
                "This causes deadlocks, and is generally indicative of a code smell.\n" +
                "Instead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
        )
    }
    editLock.set(true)
    try {
        return dataStore.edit { transform(it) } as MutablePreferences
    } finally {
        editLock.set(false)
    }
}

/**
 * Returns early, logging the reason, when no registered subscriber has data collection enabled or
 * when sessions are disabled; otherwise it checks the Firebase app is not deleted and adds a
 * lifecycle listener to it. updateSettings runs before the enabled flag is read.
 */
private suspend fun FirebaseSessions.subscribe() {
    val subscribers = FirebaseSessionsDependencies.getRegisteredSubscribers()
    // Each registered subscriber reports whether its data collection is enabled. With no
    // subscriber allowing collection, nothing is registered.
    if (subscribers.values.none {
            it.isDataCollectionEnabled
        }
    ) {
        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
        return
    }

    settings.updateSettings()
    // A local override wins over the remote value; with neither set, sessions count as enabled.
    val isSessionsEnabled = settings.localOverrideSettings.sessionEnabled
        ?: settings.remoteSettings.sessionEnabled
        ?: true

    if (!isSessionsEnabled) {
        Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
        return
    }

    // Runs before the listener is added, so a deleted app throws here instead of gaining a
    // listener.
    firebaseApp.checkNotDeleted()
    firebaseApp.lifecycleListeners.add(FirebaseAppLifecycleListener { _, _ -> })
}

/**
 * Persists the in-memory session data, logging and carrying on if that fails, then starts a new
 * session when the given session has expired.
 */
private suspend fun SharedSessionRepositoryImpl.onForeground(sessionData: SessionData) {
    try {
        sessionDataStore.updateData { localSessionData }
    } catch (ex: Exception) {
        Log.d(
            "FirebaseSessions",
            "App foregrounded, failed to update data. Message: ${ex.message}",
        )
    }
    // The expiry check runs whether or not persisting succeeds. The new session is then kept in
    // memory with its background time cleared, and it is logged without waiting for the publisher.
    if (isSessionExpired(sessionData)) {
        val newSession = sessionGenerator.generateNewSession(sessionData.sessionDetails)
        localSessionData = sessionData.copy(sessionDetails = newSession, backgroundTime = null)
        // The cast requires the publisher to be a SessionFirelogPublisherImpl so its background
        // dispatcher can run the logging; any other implementation throws ClassCastException here.
        val publisher = sessionFirelogPublisher as SessionFirelogPublisherImpl
        CoroutineScope(publisher.backgroundDispatcher).launch {
            publisher.logSession(newSession)
        }
        // Subscribers receive the new session id with the FALLBACK notification type.
        notifySubscribers(
            newSession.sessionId,
            SharedSessionRepositoryImpl.NotificationType.FALLBACK
        )
    }
}

/**
 * Reads the optional app_quality object of the fetched JSON into four nullable values and stores
 * them, with the current time in seconds, as new SessionConfigs in the settings cache. A missing
 * key leaves its value null, and only the cache duration falls back to
 * RemoteSettings.defaultCacheDuration. A JSONException stops reading at that key, so values read
 * before it are kept, later ones stay null, and the configs are still written.
 */
private suspend fun RemoteSettings.onSettingsFetched(currentSettings: JSONObject) {
    Log.d("FirebaseSessions", "Fetched settings: $currentSettings")
    var sessionsEnabled: Boolean? = null
    var sessionSamplingRate: Double? = null
    var sessionTimeoutSeconds: Int? = null
    var cacheDuration: Int? = null
    if (currentSettings.has("app_quality")) {
        val appQuality = currentSettings.get("app_quality") as JSONObject
        try {
            sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                appQuality.get("sessions_enabled") as Boolean
            } else {
                null
            }
            sessionSamplingRate = if (appQuality.has("sampling_rate")) {
                appQuality.get("sampling_rate") as Double
            } else {
                null
            }
            sessionTimeoutSeconds = if (appQuality.has("session_timeout_seconds")) {
                appQuality.get("session_timeout_seconds") as Int
            } else {
                null
            }
            cacheDuration = if (appQuality.has("cache_duration")) {
                appQuality.get("cache_duration") as Int
            } else {
                null
            }
        } catch (e: JSONException) {
            Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
        }
    }
    // Written even when app_quality is absent, in which case every field except the cache duration
    // is null.
    settingsCache.updateConfigs(
        SessionConfigs(
            sessionsEnabled,
            sessionSamplingRate,
            sessionTimeoutSeconds,
            cacheDuration ?: RemoteSettings.defaultCacheDuration,
            timeProvider.currentTime().seconds
        )
    )
}

internal suspend fun deleteDownloadedItem(downloadRepository: DownloadRepository, itemId: String) {
    downloadRepository.deleteDownloadedItem(itemId)
}

internal suspend fun downloadItem(downloadRepository: DownloadRepository, item: BaseItemDto) {
    downloadRepository.enqueueItemDownload(item)
}

/**
 * The flag is set only after the check returns, so it stays false if the check throws or the
 * coroutine is cancelled.
 */
internal suspend fun checkAuthenticationState(
    authStateManager: AuthStateManager,
    startupCompleted: AtomicBoolean
) {
    authStateManager.checkAuthenticationState()
    startupCompleted.set(true)
}

/**
 * Authenticated users start at the dashboard route and all others at the auth route; the state
 * changes only after the check returns.
 */
internal suspend fun resolveStartDestination(
    authStateManager: AuthStateManager,
    startDestination: MutableState<String>
) {
    val isAuthenticated = authStateManager.checkAuthenticationState()
    startDestination.value = if (isAuthenticated) "dashboard" else "auth"
}

/**
 * Asks the repository whether the server supports Quick Connect and copies the answer into the UI
 * state. When unsupported, loading is cleared and any code is dropped; when supported, both keep
 * their current values.
 */
internal suspend fun AuthScreenViewModel.refreshQuickConnectUiState(serverUrl: String) {
    val isQuickConnectSupported = authRepository.isQuickConnectSupported(serverUrl)
    // The state is read after the suspend call returns, so changes made to it while the call ran
    // are kept.
    _uiState.value = _uiState.value.copy(
        isQuickConnectSupported = isQuickConnectSupported,
        isQuickConnectLoading = if (isQuickConnectSupported) _uiState.value.isQuickConnectLoading else false,
        quickConnectCode = if (isQuickConnectSupported) _uiState.value.quickConnectCode else null
    )
}

/**
 * Merges an active-session snapshot into the settings UI state and decides whether the current
 * user and profile must be reloaded. A session is identified by a key built from the trimmed
 * server URL and the username. When that key equals activeUserSessionKey, values already in state
 * (user, administrator flag, profile image) are kept; otherwise they are cleared or taken from the
 * stored server. With includeProfileData off, the key is recorded and nothing is loaded.
 */
internal suspend fun SettingsViewModel.setActiveSession(activeSession: ActiveSessionSnapshot) {
    val serverUrl = activeSession.serverUrl
        ?.let { NetworkModule.trimTrailingSlash(it, false) }
        .orEmpty()
    val activeServerId = activeSession.activeServerId
    val savedServers = activeSession.savedServers
    val authenticatedUsername = activeSession.username
    val userSessionKey = "$serverUrl|${authenticatedUsername.orEmpty()}"
    val currentState = _uiState.value
    val hasMatchingSession =
        activeUserSessionKey == userSessionKey
    val activeStoredServer = savedServers.firstOrNull { it.id == activeServerId }
    // Only the active server, and only for a matching session, takes the profile image already in
    // state, falling back to its stored image.
    val hydratedServers = savedServers.map { server ->
        if (server.id == activeServerId && hasMatchingSession) {
            server.copy(profileImageUrl = currentState.profileImageUrl ?: server.profileImageUrl)
        } else {
            server.copy(profileImageUrl = server.profileImageUrl)
        }
    }
    // A blank image in state counts as missing, so the stored image of the active server is used
    // instead.
    val profileImageUrl =
        if (hasMatchingSession && !currentState.profileImageUrl.isNullOrBlank()) {
            currentState.profileImageUrl
        } else {
            activeStoredServer?.profileImageUrl
        }
    // serverUrl in state takes the untrimmed snapshot value while the key uses the trimmed one.
    // isLoading is true only when profile data is wanted and either the session changed or no user
    // is loaded yet.
    _uiState.value =
        _uiState.value.copy(
            user = if (includeProfileData && hasMatchingSession) currentState.user else null,
            serverName = activeSession.serverName ?: currentState.serverName,
            serverUrl = activeSession.serverUrl ?: currentState.serverUrl,
            username = authenticatedUsername ?: currentState.username,
            profileImageUrl = profileImageUrl,
            isAdministrator = if (hasMatchingSession) currentState.isAdministrator else null,
            savedServers = hydratedServers,
            activeServerId = activeSession.activeServerId,
            isLoading = includeProfileData && (!hasMatchingSession || currentState.user == null),
            error = null
        )

    if (!includeProfileData) {
        activeUserSessionKey = userSessionKey
        return
    }

    // Reloads when the key changed or, for the same key, when no user is loaded;
    // activeUserSessionKey is updated before the refresh starts.
    if (activeUserSessionKey != userSessionKey || _uiState.value.user == null) {
        activeUserSessionKey = userSessionKey
        refreshCurrentUserAndProfile(userSessionKey, authenticatedUsername)
    }
}

/**
 * Passes each playback-completed event to the callback for as long as the coroutine lives; it ends
 * only by cancellation or an exception.
 */
internal suspend fun observePlaybackCompleted(
    viewModel: PlayerViewModel,
    onPlaybackCompleted: (Unit) -> Unit
): Nothing {
    viewModel.playbackCompletedEvents.collect { onPlaybackCompleted(it) }
}

/**
 * Copies the player's position and playing flag into uiState every 100 ms until cancelled; with no
 * exoPlayer the position shows 0 and playing shows false.
 */
internal suspend fun PlayerViewModel.pollPlaybackProgress(uiState: MutableState<PlayerUiState>): Nothing {
    while (true) {
        uiState.value = uiState.value.copy(
            currentPosition = exoPlayer?.currentPosition ?: 0L,
            isPlaying = exoPlayer?.isPlaying == true
        )
        delay(100L)
    }
}

/**
 * Sets phase to 1 after 200 ms and to 2 after another 800 ms, then calls onFinished 1500 ms later,
 * 2.5 s in all; cancellation skips the remaining steps and onFinished.
 */
internal suspend fun runSplashSequence(phase: MutableIntState, onFinished: () -> Unit) {
    delay(200L)
    phase.intValue = 1
    delay(800L)
    phase.intValue = 2
    delay(1500L)
    onFinished()
}

/**
 * Returns the first preferences snapshot, or null when reading throws or the value is not
 * MutablePreferences, since runCatching turns either exception into null.
 */
internal suspend fun DataStore<Preferences>.readPreferences(): MutablePreferences? =
    runCatching { data.first() as MutablePreferences }.getOrNull()

/**
 * Emits whether internet is available: the current value first, true at once whenever a callback
 * finds the connection up, and false only when it is still down 4 seconds later. All three
 * ConnectivityManager callbacks feed one debounce routine that keeps at most one pending offline
 * check, and the same value may be emitted repeatedly. Closing the flow cancels that check and
 * unregisters the callback.
 */
internal fun observeNetworkAvailability(context: Context): Flow<Boolean> = callbackFlow {
    val applicationContext = context.applicationContext
    val connectivityManager =
        applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var offlineJob: Job? = null

    // Going offline is only reported once the connection has stayed down for a while
    fun offlineDebounce() {
        if (NetworkModule.isInternetAvailable(applicationContext)) {
            offlineJob?.cancel()
            offlineJob = null
            trySend(true)
            return
        }
        // A pending check is not restarted, so repeated loss callbacks within the 4 s window lead
        // to one false, 4 s after the first.
        if (offlineJob?.isActive == true) {
            return
        }
        // Example: the link drops at t=0 and a callback at t=3 s finds it up; the pending job is
        // cancelled and true is sent, so no false is emitted.
        offlineJob = launch {
            delay(4000L)
            // Checked again so a connection that returned during the wait is not reported offline.
            if (!NetworkModule.isInternetAvailable(applicationContext)) {
                trySend(false)
            }
        }
    }

    trySend(NetworkModule.isInternetAvailable(applicationContext))
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            offlineDebounce()
        }

        override fun onLost(network: Network) {
            offlineDebounce()
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            offlineDebounce()
        }
    }
    val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()
    // If registration throws, the current state is sent once and the flow stays open with no
    // further updates.
    runCatching {
        connectivityManager.registerNetworkCallback(request, callback)
    }.onFailure {
        trySend(NetworkModule.isInternetAvailable(applicationContext))
    }
    awaitClose {
        offlineJob?.cancel()
        runCatching { connectivityManager.unregisterNetworkCallback(callback) }
    }
}

/**
 * Queries the DLNA renderer with GetPositionInfo on the IO dispatcher and, on a parsed reply,
 * stores position, duration and the update time in the cache. Playing is inferred from a positive
 * total duration. A null reply or any exception leaves the cache unchanged, the exception only
 * being logged.
 */
private suspend fun CacheManager.refreshProgress(device: RemoteDevice) {
    try {
        val controller = DlnaMediaController.getController(device)
        val positionInfo = withContext(Dispatchers.IO) {
            controller.sendSoapAction(
                "AVTransport",
                "AVTransport/control",
                "urn:schemas-upnp-org:service:AVTransport:1",
                "GetPositionInfo",
                "<u:GetPositionInfo xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">\n    <InstanceID>0</InstanceID>\n</u:GetPositionInfo>",
                true,
                controller::parsePositionInfo
            )
        }
        if (positionInfo != null) {
            val (position, duration) = positionInfo
            cachedCurrentMs = position
            cachedTotalMs = duration
            lastProgressUpdate = System.currentTimeMillis()
            isPlaying = cachedTotalMs > 0L
        }
    } catch (e: Exception) {
        Log.e("CacheManager", "Failed to refresh progress cache async: ${e.message}")
    }
}

/**
 * Returns device info for a description URL from the shared cache when present, otherwise by
 * downloading and parsing the XML. Only successful parses are cached, so empty downloads and
 * failed parses are attempted again on the next call. Reads and writes lock on the cache map,
 * while the download runs outside the lock, so concurrent callers for one location may each
 * download it.
 */
private suspend fun DeviceDescriptionParser.parseDeviceDescription(
    location: String
): DeviceDescriptionParser.DeviceInfo? {
    return try {
        val deviceCache = DeviceDescriptionParser.deviceCache
        val cached = synchronized(deviceCache) { deviceCache[location] }
        if (cached != null) return cached
        val xml = downloadXmlContent(location)
        if (xml.isEmpty()) return null
        val info = parseXmlContent(xml)
        if (info != null) {
            synchronized(deviceCache) { deviceCache[location] = info }
        }
        info
    } catch (e: Exception) {
        Log.e("DeviceDescriptionParser", "Failed to parse device description: $location", e)
        null
    }
}

/**
 * Throws ClientEngineClosedException when the engine's context has no Job or that Job is no longer
 * active; otherwise runs execute for the request.
 */
private suspend fun HttpClientEngine.aware(requestData: HttpRequestData): HttpResponseData {
    val engineJob = this.coroutineContext[Job]
    if (engineJob == null || !engineJob.isActive) {
        throw ClientEngineClosedException()
    }
    return execute(requestData)
}

/**
 * Copies all bytes of copyFrom into this channel, capped at Long.MAX_VALUE, then flushes; this
 * channel is left open, so closing it stays with the caller.
 */
@Suppress("SwallowedException")
internal suspend fun ByteChannel.withoutClosePropagation(copyFrom: ByteReadChannel) {
    copyFrom.copyTo(this, Long.MAX_VALUE)
    flush()
}

/**
 * Writes the content into the given channel without closing it.
 */
private suspend fun CoroutineScope.convertToOkHttpBody(
    channel: ByteWriteChannel,
    content: ChannelWriterContent
) {
    content.writeTo(channel)
}

/**
 * Unlike the helpers around it, closes the channel after writing, so a reader of the channel
 * reaches end of input.
 */
@Suppress("DEPRECATION")
internal suspend fun logOutgoingContent(channel: ByteChannel, content: OutgoingContent.WriteChannelContent) {
    content.writeTo(channel)
    channel.close()
}

/**
 * Writes the content into the channel supplied by the writer scope.
 */
internal suspend fun WriterScope.writeContent(content: ChannelWriterContent) {
    content.writeTo(channel)
}

/**
 * Reads the scope's channel and writes its bytes to output in chunked transfer encoding.
 */
internal suspend fun ReaderScope.encodeChunkedTo(output: ByteWriteChannel) {
    encodeChunked(channel, output)
}

/**
 * Sends a TLS close_notify alert as one record, encrypted when useCipher is set, then flushes and
 * closes the raw output. closeTask is completed in finally, so it completes even if writing
 * throws.
 */
internal suspend fun TLSClientHandshake.sendCloseNotify(rawOutput: ByteWriteChannel) {
    try {
        val alert = Buffer().apply {
            writeByte(1) // alert level: warning
            writeByte(0) // alert description: close_notify
        }
        val record = TLSRecord(TLSRecordType.Alert, TLSVersion.TLS12, alert)
        rawOutput.writeRecord(if (useCipher) cipher.encrypt(record) else record)
        rawOutput.flushAndClose()
    } finally {
        closeTask.complete()
    }
}

/**
 * Suspends until send accepts Unit and maps the outcome to a ChannelResult: success, or closed
 * carrying the exception that send threw.
 */
internal suspend fun SendChannel<Unit>.trySendBlocking(): ChannelResult<Unit> {
    val result = runCatching { send(Unit) }
    return if (result.isFailure) {
        ChannelResult.closed(result.exceptionOrNull())
    } else {
        ChannelResult.success(Unit)
    }
}

/**
 * Emits the sample held in lastValue, if there is one, and clears the holder, so each stored value
 * is emitted at most once and an empty holder emits nothing.
 */
internal suspend fun <T> FlowCollector<T>.emitLatestSample(lastValue: Ref.ObjectRef<Any?>) {
    val value = lastValue.element ?: return
    lastValue.element = null
    // NULL marks a sampled null value
    @Suppress("UNCHECKED_CAST")
    emit((if (value === NULL) null else value) as T)
}

/**
 * Emits START once, the first time the subscription count goes above zero, and emits nothing for
 * any later count change. Collecting a StateFlow never completes, so this ends only by
 * cancellation.
 */
internal suspend fun FlowCollector<SharingCommand>.startOnFirstSubscriber(
    subscriptionCount: StateFlow<Int>
): Nothing {
    var started = false
    subscriptionCount.collect { count ->
        if (count > 0 && !started) {
            started = true
            emit(SharingCommand.START)
        }
    }
}
