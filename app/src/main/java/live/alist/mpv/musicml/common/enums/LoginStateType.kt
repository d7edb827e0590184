package live.alist.mpv.musicml.common.enums

/**
 * The outcome of a login to the media server; UNKNOWN until one finished.
 */
enum class LoginStateType {
    UNKNOWN,
    SUCCESS,
    FAILURE,
}
