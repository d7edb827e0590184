package live.alist.mpv.musicml.api.state

import live.alist.mpv.musicml.common.enums.LoginStateType

/**
 * Why the library data must be reloaded: a login finished, or another media library was chosen.
 */
sealed class Source {
    data class Login(val value: LoginStateType) : Source()

    data class Library(val value: String) : Source()
}
