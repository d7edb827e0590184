package live.alist.mpv.ui.browser.cards

/**
 * What a [VideoCard] shows beside the name.
 */
data class VideoCardUiConfig(
    val showSize: Boolean = true,
    val unlimitedNameLines: Boolean = false,
)
