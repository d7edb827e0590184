package live.alist.mpv.musicml.api.client.emby.service

import live.alist.mpv.musicml.api.client.emby.EmbyApiClient
import live.alist.mpv.musicml.api.client.jellyfin.service.JellyfinItemApi

/**
 * The item calls (/Items/...) of the Emby API: the same MediaBrowser calls as Jellyfin's.
 */
class EmbyItemApi(client: EmbyApiClient) : JellyfinItemApi(client)
