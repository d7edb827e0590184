package live.alist.mpv.musicml.config.select

import android.content.Context

/**
 * The multi-select mode of the song lists, shared by the screens.
 */
class SelectControl(private val context: Context)
