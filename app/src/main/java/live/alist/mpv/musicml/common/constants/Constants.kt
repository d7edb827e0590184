package live.alist.mpv.musicml.common.constants

import live.alist.mpv.R

/**
 * Constants shared by the music client.
 */
object Constants {
    /** The name shown for an item without artist. */
    val UNKNOWN_ARTIST = R.string.unknown_artist
}
