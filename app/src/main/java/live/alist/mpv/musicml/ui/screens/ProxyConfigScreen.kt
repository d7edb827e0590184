/*
 * Edits the proxy settings as local drafts. The saved config arrives from the view model as a
 * flow, and the switch and the text field change only remembered copies of it. Nothing is stored
 * until the button launches saveProxyConfig with the switch state and the field's text. The drafts
 * are keyed on the config, so a newly emitted config replaces any unsaved edits.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyEdit
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.ProxyConfigViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The HTTP proxy of the media server clients: on or off, its "host:port", saved by the button.
 */
@Composable
fun ProxyConfigScreen(model: ProxyConfigViewModel = koinViewModel()) {
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    val config by model.proxyConfig.collectAsStateWithLifecycle()
    // remember(config) resets the draft whenever the config changes, for example when the saved
    // value is emitted again after a save.
    var enabled by remember(config) { mutableStateOf(config.enabled) }
    // TextFieldValue keeps the cursor and selection across recompositions; only its text is saved.
    var address by remember(config) { mutableStateOf(TextFieldValue(config.address)) }
    XyColumnScreen {
        TopAppBarComponent(
            modifier = Modifier.statusBarsPadding(),
            title = ComposableSingletonsProxyConfigScreen.proxyConfigTitle,
            navigationIcon = {
                XyIconButton(onClick = { navigator.goBack() }, content = ComposableSingletonsProxyConfigScreen.returnSettingIcon)
            }
        )
        // The whole row is the toggle target. The Switch has no handler of its own, so taps reach
        // the row and the switch only shows the draft.
        ListItem(
            modifier = Modifier.toggleable(value = enabled, onValueChange = { enabled = it }),
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
            headlineContent = { Text(stringResource(R.string.open_proxy)) },
            trailingContent = { Switch(checked = enabled, onCheckedChange = null) },
        )
        XyEdit(
            value = address,
            onValueChange = { address = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = XyTheme.dimens.outerHorizontalPadding),
            placeholder = stringResource(R.string.proxy_address),
            singleLine = true,
        )
        // Launched on the screen's scope with the address exactly as typed; nothing here checks
        // its host:port form.
        Button(
            onClick = { scope.launch { model.saveProxyConfig(enabled, address.text) } },
            modifier = Modifier.padding(XyTheme.dimens.outerHorizontalPadding),
            content = ComposableSingletonsProxyConfigScreen.saveText,
        )
    }
}
