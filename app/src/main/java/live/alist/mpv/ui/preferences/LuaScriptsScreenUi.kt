/*
 * Manages the user's script files on disk: enabled scripts sit in scriptsDir, and disabled ones
 * sit in disabledScriptsDir. LuaScriptsScreen lists the names found in both folders, and toggling
 * a checkbox moves a file between the folders with a rename. Each toggle increments a counter that
 * restarts the scan, so the list is a snapshot of the filesystem, which is the only state these
 * pieces share. Editing or creating pushes LuaScriptEditorScreen, which finds the file through
 * scriptFile and can delete it.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.editor.MpvCompletionMode
import live.alist.mpv.ui.lua.LuaScriptsCatalogState
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely

/** mpv loads every script in `scripts` of its config-dir (the app's files folder). */
internal fun scriptsDir(context: Context) = File(context.filesDir, "scripts")

/** Scripts switched off wait here, out of mpv's reach. */
internal fun disabledScriptsDir(context: Context) = File(context.filesDir, "scripts-disabled")

/**
 * Extensions are compared in lowercase, so "Hud.LUA" is listed too.
 */
private val scriptExtensions = setOf("lua", "js")

/** The `.lua` / `.js` files of both folders, by name. */
private suspend fun scanScripts(context: Context): List<String> = withContext(Dispatchers.IO) {
    // listFiles returns null for a folder that does not exist, and orEmpty turns that into no
    // entries. distinct merges a name found in both folders into one row, and the result is sorted
    // by name.
    listOf(scriptsDir(context), disabledScriptsDir(context))
        .flatMap { it.listFiles()?.toList().orEmpty() }
        .filter { it.isFile && it.extension.lowercase() in scriptExtensions }
        .map { it.name }
        .distinct()
        .sorted()
}

/** The file of [name], in whichever folder holds it (the scripts folder for a new one). */
internal fun scriptFile(context: Context, name: String): File =
    File(disabledScriptsDir(context), name).takeIf { it.exists() } ?: File(scriptsDir(context), name)

/**
 * The user's mpv scripts: checked scripts are loaded by the player, a click edits one, the button
 * creates one.
 */
@Serializable
object LuaScriptsScreen : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val backStack = LocalBackStack.current
        // Each increment is a new key for the LaunchedEffect below, which restarts the scan.
        var reload by remember { mutableIntStateOf(0) }
        // After each scan, this is replaced with the new names and isLoading = false.
        var state by remember { mutableStateOf(LuaScriptsCatalogState()) }
        var creating by remember { mutableStateOf(false) }
        // The scan runs on the IO dispatcher inside scanScripts, so reading the folders stays off
        // the main thread.
        LaunchedEffect(reload) {
            state = LuaScriptsCatalogState(scanScripts(context), isLoading = false)
        }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = luaScriptsTitle,
                    navigationIcon = { IconButton(onClick = { backStack.popSafely() }, content = backIcon) },
                )
            },
            floatingActionButton = { FloatingActionButton(onClick = { creating = true }, content = addIcon) },
        ) { padding ->
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                // Loading takes precedence, then the empty message, then the list with its
                // footnote.
                when {
                    state.isLoading -> item(content = loadingState)
                    state.availableScripts.isEmpty() -> item(content = noScriptsEmptyState)
                    else -> {
                        items(state.availableScripts) { name ->
                            val enabled = File(scriptsDir(context), name).exists()
                            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                                // from is the file's current location and to is the same name in
                                // the other folder. mkdirs creates the target folder on first use.
                                // The rescan triggered by reload++ makes the checkbox show where
                                // the file actually ended up.
                                Checkbox(checked = enabled, onCheckedChange = {
                                    val from = scriptFile(context, name)
                                    val to = File(if (enabled) disabledScriptsDir(context) else scriptsDir(context), name)
                                    to.parentFile?.mkdirs()
                                    from.renameTo(to)
                                    reload++
                                })
                                Text(name, Modifier.weight(1f))
                                // The editor is opened by name; scriptFile inside it resolves the
                                // folder.
                                IconButton(onClick = { backStack.add(LuaScriptEditorScreen(name)) }, content = editIcon)
                            }
                        }
                        item(content = selectionFootnoteColumn)
                    }
                }
            }
        }
        if (creating) {
            // name is remembered inside the if block, so it is empty each time the dialog opens.
            var name by remember { mutableStateOf("") }
            // A trimmed name keeps its extension if it is lua or js; otherwise ".lua" is appended.
            // For example, "fps" becomes "fps.lua", "hud.JS" stays "hud.JS", and "a.txt" becomes
            // "a.txt.lua".
            val fileName = if (name.trim().substringAfterLast('.', "").lowercase() in scriptExtensions) name.trim() else "${name.trim()}.lua"
            // OK is enabled only for a non-blank name with no '/', so the name cannot point into a
            // subfolder. No file is written here; the editor opens with fileName, and scriptFile
            // places a new name in the scripts folder.
            AlertDialog(
                onDismissRequest = { creating = false },
                title = { Text(stringResource(R.string.lua_new_script)) },
                text = {
                    OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text(stringResource(R.string.lua_script_name)) }, singleLine = true)
                },
                confirmButton = {
                    TextButton(enabled = name.isNotBlank() && '/' !in name, onClick = {
                        creating = false
                        backStack.add(LuaScriptEditorScreen(fileName))
                    }) { Text(stringResource(R.string.generic_ok)) }
                },
                dismissButton = { TextButton(onClick = { creating = false }) { Text(stringResource(R.string.generic_cancel)) } },
            )
        }
    }
}

/** Edits one script; the bin deletes it. */
@Serializable
data class LuaScriptEditorScreen(val scriptName: String) : Screen {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val backStack = LocalBackStack.current
        // The file is resolved once per scriptName, so it keeps pointing at the folder it was
        // found in when the editor opened.
        val file = remember(scriptName) { scriptFile(context, scriptName) }
        // The trailing lambda supplies the delete button passed to CodeEditorPage.
        CodeEditorPage(scriptName, file, MpvCompletionMode.SCRIPT) {
            // The file is deleted from whichever folder scriptFile found it in, and then the
            // editor is left.
            IconButton(onClick = {
                file.delete()
                backStack.popSafely()
            }) {
                Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete_content_description))
            }
        }
    }
}
