package live.alist.mpv.musicml.api.client.subsonic

/**
 * HTTP client of the Subsonic API. A new one is made for each SubsonicDatasourceServer.
 */
class SubsonicApiClient
