package live.alist.mpv.ui.player.controls.components.sheets

import android.net.Uri

/** One entry of the player's playlist sheet. */
data class PlaylistItem(
    val uri: Uri,
    val title: String,
    val index: Int,
    val isPlaying: Boolean,
)
