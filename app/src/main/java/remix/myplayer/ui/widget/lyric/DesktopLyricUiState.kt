/*
 * Plain holder for the desktop lyric view's play, lock and lyric-line state.
 */
package remix.myplayer.ui.widget.lyric

import remix.myplayer.lyric.CurrentNextLyricsLine

data class DesktopLyricUiState(
    val playing: Boolean,
    val locked: Boolean,
    val currentLyricLine: CurrentNextLyricsLine
)
