package live.alist.mpv.musicml.api.client

/**
 * HTTP client used to fill the playback cache.
 */
class CacheApiClient
