/*
 * Fetches the single newest history entry and plays its file path, tagging the launch as coming
 * from the recently-played button.
 */
package live.alist.mpv.ui.browser.folderlist

import android.content.Context
import live.alist.mpv.utils.history.RecentlyPlayedOps
import live.alist.mpv.utils.media.MediaUtils

/**
 * Play the most recently played media file.
 * 点击最近播放按钮时触发
 */
internal suspend fun playRecentlyPlayed(context: Context) {
    val recent = RecentlyPlayedOps.getRecentlyPlayed(1).firstOrNull()
    // With empty history, nothing happens.
    recent?.let {
        MediaUtils.playFile(it.filePath, context, "recently_played_button")
    }
}
