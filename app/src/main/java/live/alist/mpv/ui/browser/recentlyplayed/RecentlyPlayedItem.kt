package live.alist.mpv.ui.browser.recentlyplayed

import live.alist.mpv.database.entities.RecentlyPlayedEntity

/**
 * One entry of the Recent tab: the latest play of a local file.
 */
sealed class RecentlyPlayedItem {
    abstract val timestamp: Long

    data class VideoItem(val entity: RecentlyPlayedEntity) : RecentlyPlayedItem() {
        override val timestamp: Long get() = entity.timestamp
    }
}
