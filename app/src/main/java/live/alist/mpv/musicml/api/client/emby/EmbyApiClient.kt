package live.alist.mpv.musicml.api.client.emby

import live.alist.mpv.musicml.api.client.emby.service.EmbyItemApi
import live.alist.mpv.musicml.api.client.jellyfin.JellyfinApiClient
import live.alist.mpv.musicml.api.client.jellyfin.service.JellyfinItemApi

/**
 * HTTP client of the Emby API. A new one is made for each EmbyDatasourceServer.
 * Emby answers the same MediaBrowser calls as Jellyfin (which grew out of it).
 */
class EmbyApiClient : JellyfinApiClient() {
    override fun itemApi(): JellyfinItemApi = EmbyItemApi(this)
}
