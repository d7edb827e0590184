/*
 * Shows the storage screen and asks the view model for the cache size once, on entry, to show in
 * the cache row. Clearing the cache launches at once on the screen's coroutine scope. The database
 * row does not clear anything by itself. It stores an AlertDialogObject in the local dialog state,
 * and the AlertDialog at the end of the function is drawn whenever that state is non-null.
 * Confirming clears the state and then runs the action stored in the object, so the database clear
 * is launched only after the user agrees. The back icon pops the app's back stack.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.musicml.viewmodel.MemoryManagementViewModel
import live.alist.mpv.ui.preferences.PreferenceCard
import live.alist.mpv.ui.preferences.PreferenceDivider
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely
import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import org.koin.androidx.compose.koinViewModel
import live.alist.mpv.musicml.ui.screens.ComposableSingletonsMemoryManagementScreen as S

/**
 * Storage management of the music client: the playback cache's size with a way to empty it, and
 * deleting the whole database (after a confirmation).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemoryManagementScreen(model: MemoryManagementViewModel = koinViewModel()) {
    val backStack = LocalBackStack.current
    // Coroutines launched here are tied to this composition and are cancelled if the screen leaves
    // it, including a clear still running.
    val scope = rememberCoroutineScope()
    // Null means no dialog is shown. The object carries its own confirm action, so the dialog code
    // below runs whatever was stored when the dialog opened, without knowing that it clears the
    // database.
    var dialog by remember { mutableStateOf<AlertDialogObject?>(null) }
    // Read during composition because the click lambda that builds the dialog is not composable
    // and cannot call stringResource itself.
    val confirmTitle = stringResource(R.string.storage_management)

    // Keyed on Unit, so it runs once each time the screen enters composition and not on
    // recompositions.
    LaunchedEffect(Unit) { model.refreshCacheSize() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = S.storageManagementTitle,
                navigationIcon = { IconButton(onClick = { backStack.popSafely() }, content = S.returnSettingIcon) },
            )
        }
    ) { values ->
        ProvidePreferenceLocals {
            // padding(values) keeps the first rows below the top bar of the Scaffold.
            LazyColumn(modifier = Modifier.fillMaxSize().padding(values)) {
                item(content = S.storageManagementHeader)
                item {
                    PreferenceCard {
                        Preference(
                            title = { Text(stringResource(R.string.temporary_cache)) },
                            summary = {
                                Text(stringResource(R.string.temporary_cache_description, model.cacheSize), color = MaterialTheme.colorScheme.outline)
                            },
                            widgetContainer = { TextButton(onClick = { scope.launch { model.clearCache() } }, content = S.clearText) },
                        )
                        PreferenceDivider()
                        // Unlike the cache row, this button only opens the confirmation; the clear
                        // is inside confirmButtonOnPressed.
                        Preference(
                            title = { Text(stringResource(R.string.music_database)) },
                            summary = { Text(stringResource(R.string.storage_management_subtitle), color = MaterialTheme.colorScheme.outline) },
                            widgetContainer = {
                                TextButton(
                                    onClick = {
                                        dialog = AlertDialogObject(
                                            title = confirmTitle,
                                            ifShowNoButton = true,
                                            confirmButtonOnPressed = { scope.launch { model.clearDatabase() } },
                                        )
                                    },
                                    content = S.clearText,
                                )
                            },
                        )
                    }
                }
            }
        }
    }

    // The confirm button sets the state to null before calling the action, so the dialog closes
    // immediately while the clear runs in the background. Dismissing by tapping outside, by back
    // or by Cancel only clears the state, so nothing is deleted.
    dialog?.let { shown ->
        AlertDialog(
            onDismissRequest = { dialog = null },
            title = { Text(shown.title) },
            text = { S.confirmDeleteText(shown) },
            confirmButton = {
                TextButton(onClick = {
                    dialog = null
                    shown.confirmButtonOnPressed()
                }) { Text(stringResource(R.string.confirm)) }
            },
            dismissButton = { TextButton(onClick = { dialog = null }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}
