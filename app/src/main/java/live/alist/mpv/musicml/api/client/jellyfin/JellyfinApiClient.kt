package live.alist.mpv.musicml.api.client.jellyfin

/**
 * HTTP client of the Jellyfin API. A new one is made for each JellyfinDatasourceServer.
 */
class JellyfinApiClient
