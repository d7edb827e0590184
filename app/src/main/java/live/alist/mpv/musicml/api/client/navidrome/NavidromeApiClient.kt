package live.alist.mpv.musicml.api.client.navidrome

/**
 * HTTP client of the Navidrome API. A new one is made for each NavidromeDatasourceServer.
 */
class NavidromeApiClient
