/*
 * Holds two icon contents for a playlist row: a rounded remove-circle icon described by the
 * delete-playlist string and an edit icon described by the modify-playlist-name string. Both look
 * up their descriptions through stringResource, so they follow the current locale.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.rounded.RemoveCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R

public object `ComposableSingletons$MusicPlaylistItemComponentKt` {
  internal val `lambda$-1552594545`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Rounded.RemoveCircleOutline,
      contentDescription = stringResource(id = R.string.delete_playlist),
    )
  }

  internal val `lambda$-1619717672`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Edit,
      contentDescription = stringResource(id = R.string.modify_playlist_name),
    )
  }
}
