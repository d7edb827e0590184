package live.alist.mpv.musicml.api.exception

/**
 * The server answered, but not as the login needs (no or too old version, an error response).
 */
class ServiceException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
