package live.alist.mpv.ui.player

import android.content.Context

/**
 * What PlayerViewModel needs from the screen that hosts the player.
 */
interface PlayerHost {
    val context: Context
}
