/*
 * Holds one shared composable that draws the outlined add icon, using the create-playlist string
 * as its content description.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R

internal object ComposableSingletonsAddPlaylistBottomCompnent {
    /**
     * Stored once in an object, so every caller reuses this lambda.
     */
    val createPlaylistIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Add, stringResource(R.string.create_playlist))
    }
}
