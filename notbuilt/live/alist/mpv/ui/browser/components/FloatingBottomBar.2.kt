package live.alist.mpv.ui.browser.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DriveFileMove
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.PlaylistAdd
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Bottom bar icons use the default tint (the local content color).
val copyIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.ContentCopy,
        "Copy",
        Modifier.size(24.dp),
    )
}

/**
 * Sized at 24dp, like every other icon in this file.
 */
@Suppress("DEPRECATION")
val moveIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.DriveFileMove,
        "Move",
        Modifier.size(24.dp),
    )
}

val renameIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.DriveFileRenameOutline,
        "Rename",
        Modifier.size(24.dp),
    )
}

/**
 * Kept separate from the top bar's add-to-playlist icon, which is 28dp and tinted secondary; this
 * one is 24dp with the default tint.
 */
@Suppress("DEPRECATION")
val addToPlaylistFloatingIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.PlaylistAdd,
        "Add to Playlist",
        Modifier.size(24.dp),
    )
}

val deleteIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.Delete,
        "Delete",
        Modifier.size(24.dp),
    )
}
