/*
 * Places the settings button in the main top bar, where a tap pushes PreferencesScreen onto the
 * back stack.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.ui.utils.LocalBackStack

/** MainScreen's top bar: the app's name and the settings button, which opens [PreferencesScreen]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar() {
    val backStack = LocalBackStack.current
    TopAppBar(
        title = { Text(stringResource(R.string.app_name)) },
        actions = {
            IconButton(onClick = { backStack.add(PreferencesScreen) }) {
                // The button shows only an icon, so this description gives it a label for screen
                // readers.
                Icon(Icons.Outlined.Settings, contentDescription = stringResource(R.string.pref_preferences))
            }
        },
    )
}
