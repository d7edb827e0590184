package live.alist.mpv.ui.browser.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmarks
import androidx.compose.material.icons.filled.VerticalAlignBottom
import androidx.compose.ui.graphics.vector.ImageVector

/** The media center button's icon in [BrowserBottomBar]. */
fun IconsBookmarkWorkload(): ImageVector = Icons.Filled.Bookmarks

/** The hide button's icon in [BrowserBottomBar]. */
fun IconsHideBottom(): ImageVector = Icons.Filled.VerticalAlignBottom
