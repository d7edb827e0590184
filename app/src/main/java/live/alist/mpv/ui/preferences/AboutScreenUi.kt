/*
 * Two preference pages. The first shows the app name and installed version and links to the
 * second, which lists bundled open-source libraries with their licences. Both are serializable
 * Screen objects placed on the back stack, and each draws its rows inside PreferencePage.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.utils.LocalBackStack
import me.zhanghai.compose.preference.Preference

/** The app's name and version, and the open-source libraries it is built on. */
@Serializable
object AboutScreen : Screen {
    @Composable
    override fun Content() {
        // Read during composition so the click lambda below captures the current back stack.
        val backStack = LocalBackStack.current
        val context = LocalContext.current
        // Looked up once while the page stays in composition. runCatching turns a failed package
        // lookup into null, and a null versionName also stays null; the version row shows either
        // case as "?".
        val version = remember {
            runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
        }
        PreferencePage(title = { PageTitle(R.string.pref_about_title) }, backIcon = { BackIcon() }) {
            item {
                Text(
                    text = stringResource(R.string.app_name),
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium,
                )
            }
            item {
                Text(
                    text = stringResource(R.string.pref_about_version, version ?: "?"),
                    modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.outline,
                )
            }
            item {
                // Adding LibrariesScreen to the back stack opens the list on top of this page.
                PreferenceCard {
                    Preference(
                        title = { Text(stringResource(R.string.pref_about_oss_libraries)) },
                        onClick = { backStack.add(LibrariesScreen) },
                    )
                }
            }
        }
    }
}

/** The open-source libraries the app uses, with their licences. */
@Serializable
object LibrariesScreen : Screen {
    /**
     * Name-to-licence pairs, shown in this order. The page shows nothing else, so adding or
     * removing a row happens only here.
     */
    private val libraries = listOf(
        "mpv" to "LGPL-2.1",
        "AndroidX / Jetpack Compose" to "Apache-2.0",
        "Kotlin, kotlinx.coroutines, kotlinx.serialization" to "Apache-2.0",
        "Koin" to "Apache-2.0",
        "OkHttp" to "Apache-2.0",
        "Coil" to "Apache-2.0",
        "Room" to "Apache-2.0",
        "Media3" to "Apache-2.0",
        "Sora Editor" to "LGPL-2.1",
        "Reorderable" to "Apache-2.0",
    )

    @Composable
    override fun Content() {
        PreferencePage(title = { PageTitle(R.string.pref_about_oss_libraries) }, backIcon = { BackIcon() }) {
            // Each pair becomes its own lazy item, with the licence in the outline colour as the
            // summary under the name.
            libraries.forEach { (name, licence) ->
                item { Preference(title = { Text(name) }, summary = { Text(licence, color = MaterialTheme.colorScheme.outline) }) }
            }
        }
    }
}
