package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.State

import live.alist.mpv.musicml.localdata.data.music.XyMusic

// Checks a music item against a screen's state; classId picks the screen.
class MusicScreenLambda6(
    val music: XyMusic,
    val state: State<*>,
    val classId: Int,
) : () -> Boolean {
    /**
     * Any classId other than 0, 1 or 2, negatives included, falls through to the favorite check.
     */
    override fun invoke(): Boolean = when (classId) {
        0 -> musicMatchesMusicScreenState(music, state)
        1 -> musicMatchesAlbumInfoState(music, state)
        2 -> musicMatchesArtistInfoState(music, state)
        else -> musicMatchesFavoriteState(music, state)
    }
}
