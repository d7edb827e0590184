package live.alist.mpv.musicml.common

import androidx.compose.ui.unit.dp

/**
 * Sizes shared by the music client's screens.
 */
object UiConstants {
    /** The width of a music, album or artist card. */
    val musicCardImageSize = 140.dp
}
