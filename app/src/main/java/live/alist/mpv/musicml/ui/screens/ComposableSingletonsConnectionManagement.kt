package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.AddCard
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.musicml.ui.components.TopAppBarTitle
import live.alist.mpv.musicml.ui.xy.XyTextSubSmall

// Shared composable lambdas used by the connection management screen.
internal object ComposableSingletonsConnectionManagement {
  // Icon for adding a new connection.
  internal val addConnectionIcon: @Composable () -> Unit = {
    Icon(Icons.Rounded.AddCard, "")
  }

  // Navigation icon returning to the settings screen.
  internal val returnSettingIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Rounded.ArrowBack, stringResource(R.string.return_setting_screen))
  }

  // Check mark shown next to the selected connection.
  internal val selectedCheckIcon: @Composable () -> Unit = {
    Icon(Icons.Rounded.Check, null, Modifier.size(16.dp), MaterialTheme.colorScheme.primary)
  }

  /**
   * Title of the top app bar, looked up from the connection_settings_list string resource each
   * time it composes, so it follows the current locale. As a val of an object it is created once,
   * and every caller shares the same lambda instance.
   */
  internal val connectionListTitle: @Composable () -> Unit = {
    TopAppBarTitle(stringResource(R.string.connection_settings_list))
  }

  // Message of the delete confirmation dialog.
  internal val confirmDeleteText: @Composable (AlertDialogObject) -> Unit = { _ ->
    XyTextSubSmall(stringResource(R.string.confirm_delete_connection))
  }
}
