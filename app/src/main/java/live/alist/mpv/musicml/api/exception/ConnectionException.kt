package live.alist.mpv.musicml.api.exception

/**
 * The server could not be reached (no route, refused, bad address).
 */
class ConnectionException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
