/*
 * Shows an extended floating button with a plus icon and the new-playlist label; the caller's
 * onClick does the work.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R

/** The "new play list" button of the play lists tab. */
@Composable
fun FAButton(onClick: () -> Unit) {
    ExtendedFloatingActionButton(
        text = { Text(stringResource(R.string.new_playlist)) },
        icon = { Icon(Icons.Default.Add, null) },
        onClick = onClick
    )
}
