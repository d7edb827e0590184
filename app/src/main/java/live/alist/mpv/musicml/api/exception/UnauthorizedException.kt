package live.alist.mpv.musicml.api.exception

/**
 * The server refused the credentials or the token.
 */
class UnauthorizedException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
