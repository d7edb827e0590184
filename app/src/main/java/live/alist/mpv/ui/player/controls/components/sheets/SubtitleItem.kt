package live.alist.mpv.ui.player.controls.components.sheets

import live.alist.mpv.ui.player.TrackNode

/**
 * Represents an item in the subtitle tracks list.
 * Can be a track, a divider, or a section header.
 */
sealed class SubtitleItem {
    /**
     * A subtitle track item.
     */
    data class Track(val node: TrackNode) : SubtitleItem()
    
    /**
     * A divider item.
     */
    object Divider : SubtitleItem()
    
    /**
     * A section header with a title.
     */
    data class Header(val title: String) : SubtitleItem()
}
