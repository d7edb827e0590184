package live.alist.mpv.musicml.api.client.emby

/**
 * HTTP client of the Emby API. A new one is made for each EmbyDatasourceServer.
 */
class EmbyApiClient
