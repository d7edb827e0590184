package live.alist.mpv.musicml.common.exception

/**
 * Ends a download that the user cancelled.
 */
class CancelDownloadException(message: String) : Exception(message)
