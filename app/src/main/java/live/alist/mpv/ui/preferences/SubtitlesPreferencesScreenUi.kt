/*
 * Lays out two cards of subtitle settings, each row bound to a preference from the
 * SubtitlesPreferences that Koin provides. Each row reads its preference as Compose state and
 * writes changes back through set, so the stored value drives what is shown. FontsFolderRow opens
 * the document-tree picker, takes a lasting read grant on the chosen folder, stores its URI and
 * runs loadFonts in a coroutine. Its reload button shares isLoadingFonts and fontLoadTrigger with
 * that call. ClearDownloadsRow asks for confirmation before deleting on the IO dispatcher, and
 * LanguagesField stores the raw text on each keystroke.
 */
package live.alist.mpv.ui.preferences

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.pelriren.fsaf.FileManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.preferences.SubtitlesPreferences
import live.alist.mpv.preferences.preference.Preference
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.presentation.Screen
import org.koin.compose.koinInject

/** Preferred subtitle languages, automatic loading and how subtitles are styled and scaled. */
@Serializable
object SubtitlesPreferencesScreen : Screen {
    @Composable
    override fun Content() {
        // The same SubtitlesPreferences instance feeds every row below, including FontsFolderRow,
        // which receives it whole.
        val preferences = koinInject<SubtitlesPreferences>()
        PreferencePage(title = `lambda-1691448373`, backIcon = `lambda--1852033131`) {
            item(content = `lambda-748862914`)
            item {
                PreferenceCard {
                    // The playback language list and the search language list in the second card
                    // are separate preferences, edited through the same LanguagesField.
                    LanguagesField(preferences.preferredLanguages, R.string.pref_preferred_languages)
                    PreferenceDivider()
                    SwitchRow(preferences.autoload, R.string.pref_subtitles_autoload_title, R.string.pref_subtitles_autoload_summary)
                    PreferenceDivider()
                    SwitchRow(preferences.overrideAss, R.string.pref_subtitles_override_ass, R.string.player_sheets_sub_override_ass_subtitle)
                    PreferenceDivider()
                    SwitchRow(preferences.scaleByWindow, R.string.pref_subtitles_scale_by_window, R.string.player_sheets_sub_scale_by_window_summary)
                    PreferenceDivider()
                    FontsFolderRow(preferences)
                }
            }
            item(content = `lambda-1152355066`)
            item {
                PreferenceCard {
                    LanguagesField(preferences.searchLanguages, R.string.pref_subtitles_subdl_languages)
                    PreferenceDivider()
                    ClearDownloadsRow()
                }
            }
        }
    }
}

/**
 * The folder of fonts for the subtitles: a folder picked here is saved and its fonts are copied
 * into the player's fonts folder; the reload button copies them again.
 */
@Composable
private fun FontsFolderRow(preferences: SubtitlesPreferences) {
    val context = LocalContext.current
    val fileManager = koinInject<FileManager>()
    val scope = rememberCoroutineScope()
    // Kept as State rather than unwrapped, so the reload button can hand the State itself to
    // loadFonts.
    val customFontsFolder = preferences.customFontsFolder.collectAsState()
    // The reload button is disabled while this is true; it is handed to every loadFonts call.
    val isLoadingFonts = remember { mutableStateOf(false) }
    // Handed to loadFonts together with the loading flag; nothing in this row reads it.
    val fontLoadTrigger = remember { mutableIntStateOf(0) }
    // The picker returns null when the user backs out, and in that case nothing is saved or
    // loaded.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            // Keeps read access to the folder after the app restarts; without it the stored URI
            // could no longer be read later.
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The URI is saved before the fonts are loaded.
            preferences.customFontsFolder.set(uri.toString())
            // Gives loadFonts a new state holding the picked URI directly instead of
            // customFontsFolder, so the load does not depend on when the collected value catches
            // up with the set above.
            scope.launch { loadFonts(context, fileManager, mutableStateOf(uri.toString()), isLoadingFonts, fontLoadTrigger) }
        }
    }
    // A blank folder gives a null summary, so no summary line shows. Tapping the row opens the
    // picker with no starting location.
    me.zhanghai.compose.preference.Preference(
        title = { Text(stringResource(R.string.pref_subtitles_fonts_dir)) },
        summary = customFontsFolder.value.takeIf { it.isNotBlank() }?.let { folder -> { Text(folder) } },
        widgetContainer = {
            Row {
                // Enabled only when a folder is stored and no load is running, which stops
                // overlapping reloads started from here.
                IconButton(
                    onClick = { scope.launch { loadFonts(context, fileManager, customFontsFolder, isLoadingFonts, fontLoadTrigger) } },
                    enabled = customFontsFolder.value.isNotBlank() && !isLoadingFonts.value,
                    content = `lambda--1787125107`,
                )
                if (customFontsFolder.value.isNotBlank()) {
                    // Appears only while a folder is stored. Setting "" hides the summary and this
                    // button and disables reload; only the stored setting is emptied.
                    IconButton(onClick = { preferences.customFontsFolder.set("") }, content = `lambda-1460002025`)
                }
            }
        },
        onClick = { launcher.launch(null) },
    )
}

/**
 * Deletes the subtitles that online search downloaded: SubDL's and OpenSubtitles' files in the
 * app's subtitles folder and Xunlei's in its Movies folder; asks first.
 */
@Composable
private fun ClearDownloadsRow() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isConfirmShown = remember { mutableStateOf(false) }
    // The dialog is composed only while the flag is set; dismissing, cancelling and confirming all
    // clear it.
    if (isConfirmShown.value) {
        AlertDialog(
            onDismissRequest = { isConfirmShown.value = false },
            title = `lambda-775450931`,
            text = `lambda-768361234`,
            confirmButton = {
                TextButton(
                    onClick = {
                        isConfirmShown.value = false
                        scope.launch(Dispatchers.IO) {
                            // The flag is cleared before the coroutine starts, so the dialog
                            // closes at once while deletion runs on the IO dispatcher. The Boolean
                            // from deleteRecursively is not checked.
                            File(context.filesDir, "subtitles").deleteRecursively()
                            File(context.getExternalFilesDir(null), "Movies").deleteRecursively()
                        }
                    },
                    content = `lambda-82948250`,
                )
            },
            dismissButton = { TextButton(onClick = { isConfirmShown.value = false }, content = `lambda-68768856`) },
        )
    }
    me.zhanghai.compose.preference.Preference(
        title = `lambda-396762956`,
        summary = `lambda-1452846416`,
        onClick = { isConfirmShown.value = true },
    )
}

/** A text field of comma-separated language codes, saved as typed. */
@Composable
internal fun LanguagesField(preference: Preference<String>, labelRes: Int) {
    // Delegated state, so the field recomposes whenever the stored value changes.
    val value by preference.collectAsState()
    // Every keystroke is stored as typed, with no trimming or checking of the codes. The field
    // shows the value read back from the preference, not its own local copy.
    OutlinedTextField(
        value = value,
        onValueChange = preference::set,
        label = { Text(stringResource(labelRes)) },
        placeholder = `lambda--330222622`,
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}
