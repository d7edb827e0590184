/*
 * Lists MainScreen's tabs, each with a label string resource and an icon. The declaration order is
 * the bar's order, and MainScreen compares ordinals to choose the transition direction.
 */
package live.alist.mpv.ui.browser

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Lan
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.ui.graphics.vector.ImageVector
import live.alist.mpv.R

/**
 * MainScreen's tabs, in the order of its navigation bar.
 */
enum class MainTab(
    @param:StringRes val labelRes: Int,
    val icon: ImageVector,
) {
    /**
     * Ordinal 0; moving from here to any other tab uses the forward transition.
     */
    FOLDERS(R.string.main_tab_folders, Icons.Filled.Folder),
    RECENTLY_PLAYED(R.string.main_tab_recently_played, Icons.Filled.History),
    PLAYLISTS(R.string.main_tab_playlists, Icons.AutoMirrored.Filled.PlaylistPlay),
    NETWORK(R.string.main_tab_network, Icons.Filled.Lan),
    MEDIA_SERVER(R.string.main_tab_media_server, Icons.Filled.VideoLibrary),
    MUSIC(R.string.main_tab_music, Icons.Filled.MusicNote),
    LOCAL_MUSIC(R.string.main_tab_local_music, Icons.Filled.LibraryMusic),
    /**
     * Last, ordinal 7, so switching from it to any other tab animates backward.
     */
    FILE_SERVER(R.string.main_tab_file_server, Icons.Filled.Cloud),
}
