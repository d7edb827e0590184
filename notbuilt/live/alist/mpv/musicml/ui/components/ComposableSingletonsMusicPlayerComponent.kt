/*
 * Holds fixed composable lambdas for a music player view: a down-arrow icon labelled with the
 * close-player string, a queue-music icon labelled with the music-list string, and an icon button.
 * Each lambda is created once as a property of the object, not on each call.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.sharp.QueueMusic
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.xy.XyIconButton

public object `ComposableSingletons$MusicPlayerComponentKt` {
  internal val `lambda$491525034`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.KeyboardArrowDown,
      contentDescription = stringResource(id = R.string.close_player_screen),
    )
  }

  /**
   * Empty content that draws nothing; the button below passes it as its actions.
   */
  internal val `lambda$928568797`: @Composable () -> Unit = { }

  /**
   * Needs a RowScope receiver, so it can only run inside a row scope, and its click handler does
   * nothing.
   */
  internal val `lambda$-882382817`: @Composable RowScope.() -> Unit = {
    XyIconButton(
      onClick = {
      },
      actions = `lambda$928568797`,
    )
  }

  internal val `lambda$-989755095`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Sharp.QueueMusic,
      contentDescription = stringResource(id = R.string.music_list),
    )
  }
}
