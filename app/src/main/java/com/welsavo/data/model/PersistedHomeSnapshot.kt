package com.welsavo.data.model

/** The last home screen of one account, kept on disk so the dashboard can show it offline. */
data class PersistedHomeSnapshot(
    val snapshotKey: String,
    val savedAtMillis: Long,
    val featuredHomeItems: List<BaseItemDto>,
    val continueWatchingItems: List<BaseItemDto>,
    val nextUpItems: List<BaseItemDto>,
    val homeLibrarySections: List<HomeLibrarySectionData>,
    val myMediaLibraries: List<BaseItemDto>,
    val username: String?,
    val serverName: String?,
    val serverUrl: String?,
    val profileImageUrl: String?,
    val isAdministrator: Boolean?,
    val isVideoTranscodingAllowed: Boolean?,
    val isAudioTranscodingAllowed: Boolean?
)
