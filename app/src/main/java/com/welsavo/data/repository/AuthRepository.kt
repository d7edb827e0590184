/*
 * Stores media server accounts and the active session in one preferences DataStore. A server
 * address is first checked and remembered under plain keys for URL, name and type. A password or
 * quick-connect sign-in then takes the type from those keys, calls the server, and stores the
 * returned user and token as a JSON list entry keyed by URL and user id, marking it active. Flows
 * re-read the list on each DataStore change, and activeApi builds an authenticated API for the
 * active entry. Every API built here carries a device id created once and kept in the same store.
 */
package com.welsavo.data.repository

import android.content.Context
import android.os.Build
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.welsavo.data.api.MediaServerApi
import com.welsavo.data.datastore.authDataStore
import com.welsavo.data.model.AuthHeaderDto
import com.welsavo.data.model.AuthenticationRequest
import com.welsavo.data.model.AuthenticationResult
import com.welsavo.data.model.PublicSystemInfo
import com.welsavo.data.model.QuickConnectDto
import com.welsavo.data.model.QuickConnectResult
import com.welsavo.data.network.NetworkModule
import com.welsavo.data.network.NetworkModule.ServerType
import com.welsavo.data.preferences.NetworkPreferences
import com.welsavo.data.security.LEGACY_ACCESS_TOKEN_KEY
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.UUID

/**
 * Signs in to media servers and keeps every signed-in account (server + user) in the auth_prefs
 * DataStore; one of them is the active session.
 */
class AuthRepository(context: Context) {
    /** One signed-in user on one server. */
    data class SavedServer(
        val id: String,
        val serverName: String,
        val serverUrl: String,
        val serverType: String?,
        val userId: String,
        val username: String,
        val accessToken: String,
        val profileImageUrl: String?
    )

    /** The stored (JSON) form of a SavedServer; Gson may leave any field null. */
    data class StoredSavedServer(
        val id: String? = null,
        val serverName: String? = null,
        val serverUrl: String? = null,
        val serverType: String? = null,
        val userId: String? = null,
        val username: String? = null,
        val accessToken: String? = null,
        val profileImageUrl: String? = null
    ) {
        /**
         * Entries lacking an id, URL, user id or token become null and are skipped by
         * readSavedServers; missing names become empty strings.
         */
        fun toSavedServer(): SavedServer? {
            if (id.isNullOrBlank() || serverUrl.isNullOrBlank() || userId.isNullOrBlank() || accessToken.isNullOrBlank()) {
                return null
            }
            return SavedServer(id, serverName.orEmpty(), serverUrl, serverType, userId, username.orEmpty(), accessToken, profileImageUrl)
        }
    }

    /** The active session and every saved account, read together. */
    data class ActiveSessionSnapshot(
        val serverUrl: String?,
        val serverName: String?,
        val username: String?,
        val activeServerId: String?,
        val savedServers: List<SavedServer>
    )

    /**
     * Besides the JSON list, the plain URL, name and type keys describe the server last checked or
     * switched to, whether or not anyone is signed in there.
     */
    companion object {
        val SAVED_SERVERS_KEY = stringPreferencesKey("saved_servers")
        val ACTIVE_SERVER_ID_KEY = stringPreferencesKey("active_server_id")
        val SERVER_URL_KEY = stringPreferencesKey("server_url")
        val SERVER_NAME_KEY = stringPreferencesKey("server_name")
        val SERVER_TYPE_KEY = stringPreferencesKey("server_type")
        val DEVICE_ID_KEY = stringPreferencesKey("device_id")

        /**
         * Both values go into the authorization header of every API this class creates.
         */
        private const val CLIENT_NAME = "WelsaVo"
        private const val CLIENT_VERSION = "1.0"
    }

    private val appContext = context.applicationContext
    private val dataStore = appContext.authDataStore
    private val networkPreferences = NetworkPreferences(appContext)
    private val gson = Gson()

    /**
     * Re-parses the JSON on every DataStore change, so unreadable or incomplete entries do not
     * appear.
     */
    val savedServers: Flow<List<SavedServer>> = dataStore.data.map { readSavedServers(it) }

    /**
     * After logout no account matches, so username and activeServerId are null while serverUrl and
     * serverName fall back to the plain keys.
     */
    val activeSession: Flow<ActiveSessionSnapshot> = dataStore.data.map { prefs ->
        val servers = readSavedServers(prefs)
        val activeId = prefs[ACTIVE_SERVER_ID_KEY]
        val active = servers.firstOrNull { it.id == activeId }
        ActiveSessionSnapshot(
            serverUrl = active?.serverUrl ?: prefs[SERVER_URL_KEY],
            serverName = active?.serverName ?: prefs[SERVER_NAME_KEY],
            username = active?.username,
            activeServerId = active?.id,
            savedServers = servers
        )
    }

    /**
     * Null when no id is marked active or the marked entry was dropped as incomplete.
     */
    suspend fun getActiveServer(): SavedServer? = activeSession.first().let { snapshot ->
        snapshot.savedServers.firstOrNull { it.id == snapshot.activeServerId }
    }

    /**
     * Checks that [serverUrl] answers as a media server and remembers it as the server to sign in
     * to. The result carries what the server said about itself.
     */
    suspend fun saveServerUrl(serverUrl: String): Result<PublicSystemInfo> = runCatching {
        val url = normalizeUrl(serverUrl)
        // The check sends no token and the default header; prefs change only if it succeeds, since
        // a thrown error skips the edit and becomes the failed Result.
        val info = createApi(url, null, null).getPublicSystemInfo()
        dataStore.edit { prefs ->
            prefs[SERVER_URL_KEY] = url
            prefs[SERVER_NAME_KEY] = info.serverName.orEmpty()
            // Stored as the enum name so serverTypeFor and activeApi can read it back with
            // valueOf.
            prefs[SERVER_TYPE_KEY] = ServerType.fromProductName(info.productName).name
        }
        info
    }

    suspend fun login(serverUrl: String, username: String, password: String): Result<AuthenticationResult> = runCatching {
        val url = normalizeUrl(serverUrl)
        // Takes the server type saved by saveServerUrl for this same URL, otherwise JELLYFIN.
        val serverType = serverTypeFor(url)
        val result = createApi(url, null, serverType).authenticateByName(AuthenticationRequest(username, password))
        // Runs only after the server accepted the credentials, so a failed sign-in leaves the
        // saved accounts untouched.
        storeSession(url, serverType, result)
        result
    }

    /**
     * Any error, including an unreachable server, yields false rather than a failure.
     */
    suspend fun isQuickConnectSupported(serverUrl: String): Boolean =
        runCatching { createApi(normalizeUrl(serverUrl), null, serverTypeFor(normalizeUrl(serverUrl))).isQuickConnectEnabled() }
            .getOrDefault(false)

    suspend fun initiateQuickConnect(serverUrl: String): Result<QuickConnectResult> = runCatching {
        val url = normalizeUrl(serverUrl)
        createApi(url, null, serverTypeFor(url)).initiateQuickConnect()
    }

    suspend fun getQuickConnectState(serverUrl: String, secret: String): Result<QuickConnectResult> = runCatching {
        val url = normalizeUrl(serverUrl)
        createApi(url, null, serverTypeFor(url)).getQuickConnectState(secret)
    }

    /**
     * Ends the quick-connect flow the way login ends: the secret from initiateQuickConnect is
     * exchanged for a user and token, which storeSession saves and activates.
     */
    suspend fun authenticateWithQuickConnect(serverUrl: String, secret: String): Result<AuthenticationResult> = runCatching {
        val url = normalizeUrl(serverUrl)
        val serverType = serverTypeFor(url)
        val result = createApi(url, null, serverType).authenticateWithQuickConnect(QuickConnectDto(secret))
        storeSession(url, serverType, result)
        result
    }

    /** Makes a saved account the active session. */
    suspend fun switchToServer(server: SavedServer) {
        dataStore.edit { prefs ->
            prefs[ACTIVE_SERVER_ID_KEY] = server.id
            prefs[SERVER_URL_KEY] = server.serverUrl
            prefs[SERVER_NAME_KEY] = server.serverName
            val type = server.serverType
            // Rewriting the plain keys makes serverTypeFor match this account's URL on a later
            // sign-in; an account without a type clears the key, so that lookup falls back to
            // JELLYFIN.
            if (type != null) prefs[SERVER_TYPE_KEY] = type else prefs.remove(SERVER_TYPE_KEY)
        }
    }

    /** Forgets a saved account; removing the active one ends the session. */
    suspend fun removeSavedServer(server: SavedServer) {
        dataStore.edit { prefs ->
            writeSavedServers(prefs, gson.toJson(readStored(prefs).filterNot { it.id == server.id }))
            // The plain URL and name keys are left as they were.
            if (prefs[ACTIVE_SERVER_ID_KEY] == server.id) prefs.remove(ACTIVE_SERVER_ID_KEY)
        }
    }

    /** Keeps [profileImageUrl] on the active saved account. */
    suspend fun updateActiveServerProfileImage(profileImageUrl: String?) {
        dataStore.edit { prefs ->
            val activeId = prefs[ACTIVE_SERVER_ID_KEY] ?: return@edit
            val servers = readStored(prefs).map { if (it.id == activeId) it.copy(profileImageUrl = profileImageUrl) else it }
            writeSavedServers(prefs, gson.toJson(servers))
        }
    }

    /** Ends the active session; the account stays saved for "who's watching". */
    suspend fun logout() {
        // Only the active marker goes; the token stays in the saved list, and switchToServer can
        // make that entry active again.
        dataStore.edit { prefs -> prefs.remove(ACTIVE_SERVER_ID_KEY) }
    }

    /** The API of the active session, with its token, or null when nobody is signed in. */
    suspend fun activeApi(): MediaServerApi? {
        val server = getActiveServer() ?: return null
        // A stored type that is not an enum name becomes null, which NetworkModule treats as
        // JELLYFIN.
        return createApi(server.serverUrl, server.accessToken, server.serverType?.let { runCatching { ServerType.valueOf(it) }.getOrNull() })
    }

    private suspend fun storeSession(serverUrl: String, serverType: ServerType, result: AuthenticationResult) {
        // The name is whatever saveServerUrl or switchToServer last wrote, not a value from this
        // sign-in's response.
        val serverName = dataStore.data.first()[SERVER_NAME_KEY].orEmpty()
        val id = "$serverUrl|${result.user.id}"
        val saved = StoredSavedServer(
            id = id,
            serverName = serverName,
            serverUrl = serverUrl,
            serverType = serverType.name,
            userId = result.user.id,
            username = result.user.name.orEmpty(),
            accessToken = result.accessToken,
            profileImageUrl = result.user.primaryImageTag?.let { "$serverUrl/Users/${result.user.id}/Images/Primary?tag=$it" }
        )
        dataStore.edit { prefs ->
            val servers = readStored(prefs).filterNot { it.id == id } + saved
            writeSavedServers(prefs, gson.toJson(servers))
            // The new entry becomes active in the same edit that saves it, so no reader sees it
            // saved but inactive.
            prefs[ACTIVE_SERVER_ID_KEY] = id
            prefs[SERVER_URL_KEY] = serverUrl
        }
    }

    private fun writeSavedServers(preferences: androidx.datastore.preferences.core.MutablePreferences, json: String) {
        // The legacy token is overwritten in the same edit that stores the saved servers.
        preferences[LEGACY_ACCESS_TOKEN_KEY] = ""
        preferences[SAVED_SERVERS_KEY] = json
    }

    private fun readStored(prefs: Preferences): List<StoredSavedServer> {
        // Malformed JSON yields an empty list instead of an exception; the next write then stores
        // only what that edit adds.
        val json = prefs[SAVED_SERVERS_KEY] ?: return emptyList()
        return runCatching {
            // Gson needs the full list type at runtime because the element type of List is erased.
            gson.fromJson<List<StoredSavedServer>>(json, AuthRepositoryStoredSavedServerListType().type)
        }.getOrNull().orEmpty()
    }

    private fun readSavedServers(prefs: Preferences): List<SavedServer> =
        readStored(prefs).mapNotNull { it.toSavedServer() }

    private suspend fun serverTypeFor(serverUrl: String): ServerType {
        val prefs = dataStore.data.first()
        val stored = prefs[SERVER_TYPE_KEY]?.takeIf { prefs[SERVER_URL_KEY] == serverUrl }
        return stored?.let { runCatching { ServerType.valueOf(it) }.getOrNull() } ?: ServerType.JELLYFIN
    }

    private suspend fun deviceId(): String {
        // Created once and persisted, so every header carries the same device id across restarts.
        dataStore.data.first()[DEVICE_ID_KEY]?.let { return it }
        val id = UUID.randomUUID().toString()
        dataStore.edit { it[DEVICE_ID_KEY] = id }
        return id
    }

    /**
     * Reads the device id and timeout settings on each call, so a changed timeout applies to APIs
     * created afterwards.
     */
    suspend fun createApi(serverUrl: String, accessToken: String?, serverType: ServerType?): MediaServerApi {
        val header = AuthHeaderDto(
            scheme = "MediaBrowser",
            clientName = CLIENT_NAME,
            deviceName = Build.MODEL ?: "Android",
            deviceId = deviceId(),
            version = CLIENT_VERSION,
            accessToken = accessToken
        )
        return NetworkModule.createApi(serverUrl, header, serverType, networkPreferences.getTimeoutConfig())
    }

    /** Adds http:// when no scheme is typed and drops trailing slashes. */
    private fun normalizeUrl(serverUrl: String): String {
        val trimmed = NetworkModule.trimTrailingSlash(serverUrl)
        return if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) trimmed else "http://$trimmed"
    }
}
