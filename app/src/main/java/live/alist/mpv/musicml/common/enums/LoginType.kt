package live.alist.mpv.musicml.common.enums

/**
 * How a saved connection logs in: TOKEN reuses the stored access token, API asks the server again.
 */
enum class LoginType {
    TOKEN,
    API,
}
