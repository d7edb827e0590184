/*
 * Shows the music settings list. Four switches show values from the settings manager's state and
 * write new values through suspend helpers launched on the screen's scope. One row opens a dialog
 * that offers 1, 3 or 5 concurrent downloads. Other rows open further screens through two
 * navigation paths: the interface and proxy settings go through the music navigator, while
 * quality, cache limit, storage and custom APIs are pushed on the app's back stack. The switches
 * hold no state of their own and redraw only when settingsData reflects a write.
 */
package live.alist.mpv.musicml.ui.screens

import com.welsavo.app.ui.screens.dashboard.settings.wrapper.CacheLimitWrapperScreen
import com.welsavo.app.ui.screens.dashboard.settings.wrapper.CustomApiWrapperScreen
import com.welsavo.app.ui.screens.dashboard.settings.wrapper.MemoryManagementWrapperScreen
import com.welsavo.app.ui.screens.dashboard.settings.wrapper.StreamingQualityWrapperScreen
import live.alist.mpv.ui.utils.LocalBackStack
import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.router.InterfaceSetting
import live.alist.mpv.musicml.router.ProxyConfig
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.SettingsViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The music settings: album history, audio focus, downloading while playing, reporting the play
 * progress, how many songs download at once, and the way to the interface settings, the proxy,
 * the streaming quality, the cache limit, the storage management and the custom APIs.
 */
@Composable
fun SettingScreen(model: SettingsViewModel = koinViewModel()) {
    val navigator = LocalNavigator.current
    val backStack = LocalBackStack.current
    val settings by model.settingsManager.settingsData.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Controls the download-count dialog. The choice rows do not set it back to false here; the
    // state is handed to the helpers with the context.
    val showMaxConcurrentDownloads = remember { mutableStateOf(false) }
    // Read once in composition so the row and the dialog title share the same text.
    val maxConcurrentDownloads = stringResource(R.string.max_concurrent_downloads)
    XyColumnScreen {
        TopAppBarComponent(
            Modifier.statusBarsPadding(),
            title = settingsTitle,
            navigationIcon = { XyIconButton(onClick = { navigator.goBack() }, content = settingsReturnHomeIcon) }
        )
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                SettingSwitchItem(stringResource(R.string.album_history), settings.ifEnableAlbumHistory, scope) { setAlbumHistory(model, it) }
            }
            item {
                SettingSwitchItem(stringResource(R.string.handle_audio_focus), settings.ifHandleAudioFocus, scope) { setAudioFocus(model, it) }
            }
            item {
                SettingSwitchItem(stringResource(R.string.edge_download), settings.ifEnableEdgeDownload, scope) { setEdgeDownload(model, it) }
            }
            item {
                SettingSwitchItem(stringResource(R.string.sync_play_progress), settings.ifEnableSyncPlayProgress, scope) { applySyncPlayProgress(model, it) }
            }
            item {
                // The stored count is shown at the row's end as text, for example "3".
                SettingItem(maxConcurrentDownloads, settings.maxConcurrentDownloads.toString()) { showMaxConcurrentDownloads.value = true }
            }
            item {
                SettingItem(stringResource(R.string.interface_settings)) { navigator.navigate(InterfaceSetting) }
            }
            item {
                SettingItem(stringResource(R.string.poxy_config)) { navigator.navigate(ProxyConfig) }
            }
            // These screens go back through the app's back stack, as from the app's settings.
            item {
                // backStack here is the app's own stack, separate from the navigator used by the
                // two rows above.
                SettingItem(stringResource(R.string.online_music_quality)) { backStack.add(StreamingQualityWrapperScreen) }
            }
            item {
                SettingItem(stringResource(R.string.music_cache_limit_title)) { backStack.add(CacheLimitWrapperScreen) }
            }
            item {
                SettingItem(stringResource(R.string.storage_management)) { backStack.add(MemoryManagementWrapperScreen) }
            }
            item {
                SettingItem(stringResource(R.string.custom_api)) { backStack.add(CustomApiWrapperScreen) }
            }
        }
    }
    if (showMaxConcurrentDownloads.value) {
        // confirmButton is empty, so the dialog closes only through a choice's helper or by being
        // dismissed.
        AlertDialog(
            onDismissRequest = { showMaxConcurrentDownloads.value = false },
            title = { Text(maxConcurrentDownloads) },
            text = {
                Column {
                    // Each choice runs on the screen's scope, and so stops if the screen leaves
                    // composition before it finishes.
                    SettingItem("1") { scope.launch { setConcurrentDownloadsToOne(model, context, showMaxConcurrentDownloads) } }
                    SettingItem("3") { scope.launch { setConcurrentDownloadsToThree(model, context, showMaxConcurrentDownloads) } }
                    SettingItem("5") { scope.launch { setConcurrentDownloadsToFive(model, context, showMaxConcurrentDownloads) } }
                }
            },
            confirmButton = {},
        )
    }
}

/**
 * A null value leaves the trailing slot empty; the whole row is the click target.
 */
@Composable
private fun SettingItem(title: String, value: String? = null, onClick: () -> Unit) {
    ListItem(
        modifier = Modifier.clickable(onClick = onClick),
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        headlineContent = { Text(title) },
        trailingContent = value?.let { { Text(it) } },
    )
}

@Composable
private fun SettingSwitchItem(title: String, checked: Boolean, scope: CoroutineScope, onCheckedChange: suspend (Boolean) -> Unit) {
    // The toggle sends the opposite of checked, and checked comes from the stored settings. The
    // switch therefore shows the new state only after the launched write is reflected in
    // settingsData. The Switch has no handler, so taps reach the row.
    ListItem(
        modifier = Modifier.toggleable(value = checked, onValueChange = { scope.launch { onCheckedChange(it) } }),
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        headlineContent = { Text(title) },
        trailingContent = { Switch(checked = checked, onCheckedChange = null) },
    )
}
