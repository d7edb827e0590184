package live.alist.mpv.musicml.router

import kotlinx.serialization.Serializable

/**
 * The interface settings: theme and screen gradients.
 */
@Serializable
data object InterfaceSetting : RouterConstants()
