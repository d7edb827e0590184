/*
 * Shows and edits a fixed list of eight custom button slots, and imports or exports them as XML.
 * Content keeps the slot list in Compose state, loads it from PlayerPreferences once and saves it
 * back each time its contents change. ButtonsBody renders the slots in a reorderable LazyColumn,
 * followed by the import and export buttons, which start the system document pickers. Their
 * results go to exportButtons and importButtons. A successful import fills three shared state
 * holders, and those holders make Content show ImportSelectionScreen until the user confirms or
 * cancels.
 */
package live.alist.mpv.ui.preferences

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely
import org.koin.compose.currentKoinScope
import androidx.compose.ui.res.stringResource
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Serializable navigation destination; it has no fields, so all screen state lives in the
 * remembered values inside Content.
 */
@Serializable
internal object CustomButtonScreen : Screen {

    /**
     * A null uri, which the CreateDocument contract returns when the user dismisses the picker,
     * does nothing and shows no toast. The XML is built from a snapshot of the current slots.
     */
    private fun exportButtons(buttons: List<CustomButton?>, context: android.content.Context, uri: Uri?) {
        uri?.let {
            // Catching Throwable turns any failure while building or writing the XML into a long
            // toast with the exception message instead of a crash.
            try {
                val xml = buildXmlExport(buttons.toList())
                context.contentResolver.openOutputStream(it)?.use { output ->
                    output.write(xml.toByteArray())
                }
                Toast.makeText(context, "Buttons exported successfully", Toast.LENGTH_SHORT).show()
            } catch (e: Throwable) {
                Toast.makeText(context, "Export failed: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The three MutableState holders are the ones Content remembers. Writing them here is what
     * opens the selection dialog, so nothing in the slot list changes until the user confirms.
     */
    private fun importButtons(
        context: android.content.Context,
        savedStateIsImporting: MutableState<Boolean>,
        pendingImportButtons: MutableState<List<CustomButton?>>,
        selectedForImport: MutableState<Set<Int>>,
        uri: Uri?,
    ) {
        uri?.let {
            try {
                // If the provider returns no stream, an empty string goes to the parser instead of
                // failing here.
                val content = context.contentResolver.openInputStream(it)?.use { input ->
                    input.bufferedReader().readText()
                } ?: ""
                val fileButtons = parseXmlImport(content)
                pendingImportButtons.value = fileButtons
                // Every slot that holds a button starts preselected. For example, a file parsed as
                // [A, null, B] preselects {0, 2}.
                selectedForImport.value = fileButtons.indices.filter { idx -> fileButtons[idx] != null }.toSet()
                // Set last, after the pending list and selection, so the dialog appears with both
                // already filled in.
                savedStateIsImporting.value = true
            } catch (e: Throwable) {
                Toast.makeText(context, "Failed to read file: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The back arrow pops through popSafely on the shared back stack rather than finishing the
     * activity.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TopBar(stack: NavBackStack<NavKey>) {
        TopAppBar(
            title = {
                Text(
                    text = stringResource(R.string.pref_import_export_title),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                )
            },
            navigationIcon = {
                IconButton(onClick = { stack.popSafely() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surface,
            ),
        )
    }

    /**
     * The list order matters: one header item, then one item per slot, then the footer items.
     * Because of that order, slot i sits at list index i + 1, which is what the reorder callback
     * in Content relies on.
     */
    @Composable
    private fun ButtonsBody(
        buttons: SnapshotStateList<CustomButton?>,
        listState: androidx.compose.foundation.lazy.LazyListState,
        reorderState: ReorderableLazyListState,
        importLauncher: androidx.activity.result.ActivityResultLauncher<Array<String>>,
        exportLauncher: androidx.activity.result.ActivityResultLauncher<String>,
        innerPadding: androidx.compose.foundation.layout.PaddingValues,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            state = listState,
            contentPadding = innerPadding,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            item {
                Text(
                    text = stringResource(R.string.custom_buttons_header),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Empty slots have no id, so they are keyed by their position
            val itemContent = CustomButtonItemContent(buttons.toList(), reorderState, buttons)
            // For example, a null in slot 3 gets the key "slot_3", while a filled slot keeps its
            // id when dragged, so its row moves instead of being recreated.
            itemsIndexed(buttons, key = { index, button -> button?.id ?: "slot_$index" }) { index, _ ->
                with(itemContent) { invoke(index) }
            }
            item {
                Text(
                    text = stringResource(R.string.custom_buttons_drag_hint),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            item {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                    ),
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.pref_import_export_title),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = stringResource(R.string.pref_import_export_summary),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            OutlinedButton(
                                onClick = { importLauncher.launch(arrayOf("text/xml", "application/xml")) },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(12.dp),
                            ) {
                                Text(text = stringResource(R.string.custom_buttons_import))
                            }
                            Button(
                                onClick = {
                                    val filename = "custom_buttons_${System.currentTimeMillis()}.xml"
                                    exportLauncher.launch(filename)
                                },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(12.dp),
                            ) {
                                Text(text = stringResource(R.string.custom_buttons_export))
                            }
                        }
                    }
                }
            }
            item {
                Spacer(Modifier.height(24.dp))
            }
        }
    }

    @Composable
    override fun Content() {
        // Everything below is remembered per composition of this screen, so leaving and reopening
        // it reloads the slots from preferences.
        val context = LocalContext.current
        val stack = LocalBackStack.current
        val koinScope = currentKoinScope()
        // Keyed on the Koin scope, so the preferences instance is looked up again only if the
        // scope changes.
        val preferences = remember(koinScope) { koinScope.get<PlayerPreferences>() }
        // Starts as eight nulls so the list has its full slot count before loadCustomButtonSlots
        // fills it.
        val buttons = remember { mutableStateListOf<CustomButton?>(*(arrayOfNulls<CustomButton?>(8))) }
        // These three values form the pending-import state that importButtons writes and the
        // selection dialog reads and clears.
        val savedStateIsImporting = remember { mutableStateOf(false) }
        val pendingImportButtons = remember { mutableStateOf(emptyList<CustomButton?>()) }
        val selectedForImport = remember { mutableStateOf(emptySet<Int>()) }

        // The launcher result callbacks read the same remembered buttons list, so an export writes
        // whatever order and contents are on screen when the picker returns.
        val exportLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.CreateDocument("text/xml"),
            onResult = { uri ->
                exportButtons(buttons, context, uri)
            },
        )
        val importLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.OpenDocument(),
            onResult = { uri ->
                importButtons(context, savedStateIsImporting, pendingImportButtons, selectedForImport, uri)
            },
        )

        // Keyed on Unit, so loading runs once when the screen enters composition.
        LaunchedEffect(Unit) {
            loadCustomButtonSlots(preferences, buttons)
        }

        // The key is a fresh copy compared by value, so the effect restarts and saves only when a
        // slot's content or the slot order actually changes, including after drags and imports.
        LaunchedEffect(buttons.toList()) {
            saveCustomButtonSlots(preferences, buttons)
        }

        val listState = androidx.compose.foundation.lazy.rememberLazyListState()
        // For example, dragging the row at list index 3 to index 1 removes slot 2 and reinserts it
        // at slot 0, shifting slots 0 and 1 down by one.
        val reorderState = rememberReorderableLazyListState(listState) { from, to ->
            // List indices are offset by the header item above the slots
            buttons.add(to.index - 1, buttons.removeAt(from.index - 1))
        }

        Scaffold(
            topBar = {
                TopBar(stack)
            },
        ) { innerPadding ->
            ButtonsBody(buttons, listState, reorderState, importLauncher, exportLauncher, innerPadding)
        }

        // The dialog is drawn after the Scaffold, so it appears on top of the list while the flag
        // is set.
        if (savedStateIsImporting.value) {
            ImportSelectionScreen(
                fileButtons = pendingImportButtons.value,
                existingButtons = buttons.toList(),
                selectedIndices = selectedForImport.value,
                onToggleSelection = { index ->
                    selectedForImport.value = if (index in selectedForImport.value) {
                        selectedForImport.value - index
                    } else {
                        selectedForImport.value + index
                    }
                },
                onImport = {
                    for (index in selectedForImport.value) {
                        // Imported buttons keep their file position: file entry i replaces slot i,
                        // and slots that were not selected keep their current button. Indices
                        // outside the parsed file list are skipped.
                        if (index >= 0 && index < pendingImportButtons.value.size) {
                            // Assigning into the state list triggers the save effect above, so
                            // confirmed imports are persisted without a separate call.
                            buttons[index] = pendingImportButtons.value[index]
                        }
                    }
                    Toast.makeText(
                        context,
                        "Imported ${selectedForImport.value.size} button(s)",
                        Toast.LENGTH_SHORT,
                    ).show()
                    savedStateIsImporting.value = false
                    selectedForImport.value = emptySet()
                },
                onCancel = {
                    savedStateIsImporting.value = false
                    selectedForImport.value = emptySet()
                },
            )
        }
    }
}
