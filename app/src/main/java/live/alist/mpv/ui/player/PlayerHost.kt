package live.alist.mpv.ui.player

import android.content.Context
import android.net.Uri

/**
 * What PlayerViewModel needs from the screen that hosts the player: a context and the playlist
 * it plays.
 */
interface PlayerHost {
    val context: Context

    /** The files of the playlist (empty when a single file plays), their names, the current index. */
    val playlist: List<Uri>
    val playlistNames: List<String>
    val playlistIndex: Int

    fun playPlaylistItem(index: Int)
}
