/*
 * Shows an editable view of one stored connection, using a view model that Koin builds with the
 * given id as its parameter. Address, username, password and name fields read their values from
 * the model and send edits back through its update methods. Save runs updateConnectionConfig in a
 * coroutine, then calls restartLogin. Background colours come from an injected BackgroundConfig,
 * and back navigation uses the navigator from LocalNavigator.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.ui.ext.brashColor
import org.koin.compose.koinInject
import live.alist.mpv.musicml.config.BackgroundConfig
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.xy.LazyColumnComponent
import live.alist.mpv.musicml.ui.xy.XyButton
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.ui.xy.XyTextSubSmall
import live.alist.mpv.musicml.viewmodel.ConnectionConfigInfoViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ConnectionConfigInfoScreen(
  id: Long,
  model: ConnectionConfigInfoViewModel = koinViewModel { parametersOf(id) }
) {
  val navigator = LocalNavigator.current
  val scope = rememberCoroutineScope()
  val backgroundConfig = koinInject<BackgroundConfig>()
  // Only indices 0 and 1 of connectionInfoBrash are read, so that list needs at least two entries
  // or indexing throws.
  XyColumnScreen(modifier = Modifier.brashColor(backgroundConfig.connectionInfoBrash[0], backgroundConfig.connectionInfoBrash[1])) {
    TopAppBarComponent(
      modifier = Modifier.statusBarsPadding(),
      title = { Text(text = stringResource(R.string.connection_info)) },
      navigationIcon = {
        XyIconButton(onClick = { navigator.goBack() }) {
          Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
      },
    )
    LazyColumnComponent {
      // If connectionConfig is null, both parts render as the text "null".
      item { XyTextSubSmall("${model.connectionConfig?.name} ${model.connectionConfig?.serverVersion}") }

      // Each field is controlled: it shows the model's value and passes every change to the
      // matching update method, so the model keeps the text state.
      item { AddressInputEdit(model.address) { model.updateAddress(it) } }
      item { UsernameInputEdit(username = model.username) { model.updateUsername(it) } }
      item { PasswordInputEdit(password = model.password) { model.updatePassword(it) } }
      item { ConnectionNameInputEdit(connectionName = model.connectionName) { model.updateConnectionName(it) } }

      item {
        // invokeOnCompletion also fires when the job fails or is cancelled, for example when this
        // screen leaves composition and the remembered scope is cancelled, so restartLogin runs
        // even without a finished save.
        XyButton(onClick = {
          scope.launch {
            model.updateConnectionConfig()
          }.invokeOnCompletion {
            model.restartLogin()
          }
        }, text = stringResource(R.string.save))
      }
    }
  }
}
