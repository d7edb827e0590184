package live.alist.mpv.musicml.api.client.plex

/**
 * HTTP client of the Plex API. A new one is made for each PlexDatasourceServer.
 */
class PlexApiClient
