package com.welsavo.app.ui.screens.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import coil3.compose.AsyncImagePainter
import com.welsavo.app.ui.screens.dashboard.home.LocalQueryManager
import com.welsavo.data.model.PersistedHomeSnapshot
import com.welsavo.player.core.PlayerState
import remix.myplayer.ui.dialog.ReNamePlayListState

/**
 * Each method copies observed state into a caller-owned MutableState under a guard, so repeating a
 * call with unchanged input changes nothing.
 */
class PlayerStateSync {
    fun syncTranscodeMode(
        playerState: State<PlayerState>,
        lastNotifiedTranscodeMode: MutableState<String?>
    ) {
        lastNotifiedTranscodeMode.value = playerState.value.currentAudioTranscodeMode
    }

    fun syncProfileImage(
        snapshot: State<PersistedHomeSnapshot?>,
        staticProfileImageUrl: MutableState<String?>
    ) {
        LocalQueryManager
        // Only a non-blank URL is taken, and only while the target is still null or blank, so the
        // first resolved image sticks and later snapshot URLs are ignored.
        snapshot.value
            ?.profileImageUrl
            ?.takeIf { it.isNotBlank() }
            ?.let { resolved ->
                if (staticProfileImageUrl.value.isNullOrBlank()) {
                    staticProfileImageUrl.value = resolved
                }
            }
    }

    fun syncHomeTab(
        isHomeTabHiddenByCustomization: State<Boolean>,
        currentHomeTab: MutableState<String>
    ) {
        LocalQueryManager
        // When the home tab is not hidden, any other selected tab is forced back to "home"; when
        // it is hidden, the tab is left as is.
        if (!isHomeTabHiddenByCustomization.value && currentHomeTab.value != "home") {
            currentHomeTab.value = "home"
        }
    }

    fun syncImageFlag(
        painterState: State<AsyncImagePainter.State>,
        isImageOk: MutableState<Boolean>
    ) {
        // Error counts the same as Success, so the flag marks that loading has finished. It is
        // only ever set true here, never reset to false.
        when (painterState.value) {
            is AsyncImagePainter.State.Success,
            is AsyncImagePainter.State.Error -> {
                isImageOk.value = true
            }

            else -> Unit
        }
    }

    fun syncPlaylistName(
        rename: State<ReNamePlayListState>,
        defValue: MutableState<String?>
    ) {
        if (rename.value.dialogState.isOpen()) {
            rename.value.playList?.let { playlist ->
                defValue.value = playlist.name
            }
        }
    }
}
