/*
 * Lists the files in the scripts directory and loads a tapped one into the running mpv with the
 * load-script command. The file list is read once, when the panel enters composition. A check mark
 * shows which scripts were tapped while the panel has been open; it comes from local state, not
 * from mpv.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import `is`.xyz.mpv.MPVLib
import live.alist.mpv.R
import live.alist.mpv.ui.preferences.scriptsDir
import live.alist.mpv.ui.theme.spacing

/** The enabled scripts (filesDir/scripts, written by the settings' Scripts page); a tap loads one into mpv. */
@Composable
fun LuaScriptsPanel(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // listFiles returns null when the directory is missing or cannot be read, and orEmpty turns
    // that into an empty list. Subdirectories are skipped, and names sort in plain string order.
    // Because of remember, files added while the panel is open appear only after it is composed
    // again.
    val scripts = remember { scriptsDir(context).listFiles { file -> file.isFile }?.sortedBy { it.name }.orEmpty() }
    // Holds the names tapped since the panel was composed. The set is lost when the panel leaves
    // composition, so reopening the panel shows no marks.
    var loaded by remember { mutableStateOf(emptySet<String>()) }
    DraggablePanel(
        modifier = modifier,
        header = {
            Row(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.lua_scripts_title),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = onDismissRequest) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
        },
    ) {
        Column(Modifier.padding(MaterialTheme.spacing.medium)) {
            // With an empty list, forEach below draws nothing, so this message is the only
            // content.
            if (scripts.isEmpty()) Text(stringResource(R.string.lua_empty_no_scripts_title))
            scripts.forEach { script ->
                Row(
                    modifier = Modifier
                        .clickable {
                            // The script's absolute path is sent to mpv. The check mark is added
                            // afterwards whatever mpv does with the command.
                            MPVLib.command("load-script", script.absolutePath)
                            // Tapping the same script again sends load-script again, while the set
                            // keeps a single entry for its name.
                            loaded = loaded + script.name
                        }
                        .padding(vertical = MaterialTheme.spacing.small),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(script.name, modifier = Modifier.weight(1f))
                    if (script.name in loaded) Icon(Icons.Filled.Check, contentDescription = null)
                }
            }
        }
    }
}
