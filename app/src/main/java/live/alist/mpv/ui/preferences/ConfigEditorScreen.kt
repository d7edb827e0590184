/*
 * Opens mpv.conf or input.conf from the app's files folder in a CodeEditor view with mpv-aware
 * completion, and saves the text back on the check button. ConfigEditorScreen picks the file and
 * the completion mode from its name and hands them to CodeEditorPage. CodeEditorPage holds the
 * editor view in state once AndroidView creates it and reads the view's text on save.
 */
package live.alist.mpv.ui.preferences

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import io.github.rosemoe.sora.lang.EmptyLanguage
import io.github.rosemoe.sora.widget.CodeEditor
import java.io.File
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.editor.MpvCompletionMode
import live.alist.mpv.ui.editor.MpvLanguageWrapper
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely

/**
 * Edits mpv.conf or input.conf in the app's files folder, which the player hands to mpv as its
 * config-dir.
 */
@Serializable
data class ConfigEditorScreen(val fileName: String) : Screen {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        // Only the exact name "input.conf" gets input completion; any other name, mpv.conf
        // included, uses MPV_CONF.
        val mode = if (fileName == "input.conf") MpvCompletionMode.INPUT_CONF else MpvCompletionMode.MPV_CONF
        CodeEditorPage(fileName, File(context.filesDir, fileName), mode)
    }
}

/**
 * A code editor over [file] with mpv completion for [mode]; the check button saves the text.
 * [actions] adds buttons to the top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CodeEditorPage(
    title: String,
    file: File,
    mode: MpvCompletionMode,
    actions: @Composable () -> Unit = {},
) {
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    // Null until the AndroidView factory creates the editor, and a save pressed before then does
    // nothing. It is kept as state so the top bar's save lambda reads the created view.
    var editor by remember { mutableStateOf<CodeEditor?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title, style = MaterialTheme.typography.titleMedium) },
                navigationIcon = {
                    IconButton(onClick = { backStack.popSafely() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
                actions = {
                    actions()
                    IconButton(onClick = {
                        val text = editor?.text?.toString() ?: return@IconButton
                        runCatching {
                            // Creates the folder if it is missing, then overwrites the whole file
                            // with the editor text. Any exception becomes a long toast of its
                            // message instead of a crash.
                            file.parentFile?.mkdirs()
                            file.writeText(text)
                        }.onSuccess {
                            Toast.makeText(context, context.getString(R.string.editor_saved, file.name), Toast.LENGTH_SHORT).show()
                        }.onFailure {
                            Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                        }
                    }) {
                        Icon(Icons.Filled.Check, contentDescription = stringResource(R.string.save_content_description))
                    }
                },
            )
        },
    ) { padding ->
        AndroidView(
            modifier = Modifier.fillMaxSize().padding(padding),
            factory = { ctx ->
                CodeEditor(ctx).apply {
                    // The factory runs once per view, so the language and the initial text are set
                    // once; onRelease releases the editor when the view is discarded.
                    setEditorLanguage(MpvLanguageWrapper(EmptyLanguage(), mode))
                    // A missing file opens as empty text and is created by the first save.
                    setText(if (file.exists()) file.readText() else "")
                    // Publishing the view lets the save button read its text.
                    editor = this
                }
            },
            onRelease = { it.release() },
        )
    }
}
