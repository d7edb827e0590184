package live.alist.mpv.musicml.config.image

import live.alist.mpv.musicml.api.client.custom.CustomMediaApiClient
import live.alist.mpv.musicml.config.setting.SettingsManager

/**
 * Resolves cover image URLs, asking the custom cover API (setting customCoverApi) when one is set.
 */
class CoverImageResolver(
    private val settingsManager: SettingsManager,
    private val customMediaApiClient: CustomMediaApiClient,
)
