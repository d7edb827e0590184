package live.alist.mpv.musicml.api.client

/**
 * HTTP client used to load cover images.
 */
class ImageApiClient
