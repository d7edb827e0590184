package live.alist.mpv.musicml.router

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * The routes of the music client; each destination is a serializable subclass.
 */
@Serializable
sealed class RouterConstants : NavKey
