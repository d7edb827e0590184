/*
 * Shows chips for two kinds of equalizer presets: the built-in FilterPreset entries and the
 * presets the user saved, which are kept as one JSON string in DecoderPreferences. A chip is
 * marked selected when preset.matches holds for the live mpv values of the five equalizer
 * properties, and a click calls preset.apply. Deleting a saved preset goes through a confirm
 * dialog that writes back the list without it. The stored string is collected as state, so any
 * write to it decodes the list again and recomposes the chips. readUserFilterPresets is also used
 * by the save dialog in VideoSettingsPanel.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import `is`.xyz.mpv.MPVLib
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import live.alist.mpv.R
import live.alist.mpv.preferences.DecoderPreferences
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.ui.player.FilterPreset
import live.alist.mpv.ui.player.IFilterPreset
import live.alist.mpv.ui.player.UserFilterPreset
import live.alist.mpv.ui.player.controls.panelCardsColors
import live.alist.mpv.ui.theme.spacing
import org.koin.compose.koinInject

/** mpv's equalizer properties a preset sets. */
internal val filterProperties = listOf("brightness", "saturation", "contrast", "gamma", "hue")

/** The presets the user saved, read from their setting. */
internal fun DecoderPreferences.readUserFilterPresets(json: Json): List<UserFilterPreset> =
    runCatching { json.decodeFromString<List<UserFilterPreset>>(userFilterPresets.get()) }.getOrDefault(emptyList())

/** Built-in and saved filter presets; a click applies one, the saved ones can be deleted. */
@Composable
fun VideoSettingsFilterPresetsCard(modifier: Modifier = Modifier) {
    val decoderPreferences = koinInject<DecoderPreferences>()
    val json = koinInject<Json>()
    // Collected so that a write to the setting from anywhere, such as the save dialog or the
    // delete below, recomposes this card.
    val stored by decoderPreferences.userFilterPresets.collectAsState()
    // Decoded again only when the collected string changes; a string that doesn't decode as a list
    // gives an empty list, which shows the empty-section text.
    val userPresets = remember(stored) { decoderPreferences.readUserFilterPresets(json) }
    // Maps each name in filterProperties to its current mpv value, or null when mpv has none, such
    // as {"brightness" to 10, "hue" to null, …}; each entry is collected state, so a change in mpv
    // updates which chips are selected.
    val values = filterProperties.associateWith { MPVLib.propInt[it].collectAsState().value }
    // Null means no dialog; a saved chip's close icon sets it, and cancel, dismiss or delete clear
    // it.
    var presetToDelete by remember { mutableStateOf<UserFilterPreset?>(null) }
    Card(modifier = modifier, colors = panelCardsColors()) {
        Column(Modifier.padding(MaterialTheme.spacing.medium)) {
            Text(stringResource(R.string.video_settings_filter_presets_title))
            Text(stringResource(R.string.video_settings_filter_presets_builtin_section), style = MaterialTheme.typography.labelMedium)
            // No onDelete is passed, so built-in chips get no close icon and can't be deleted.
            PresetChips(FilterPreset.entries, values)
            Text(stringResource(R.string.video_settings_filter_presets_custom_section), style = MaterialTheme.typography.labelMedium)
            if (userPresets.isEmpty()) {
                Text(stringResource(R.string.video_settings_filter_presets_custom_empty), style = MaterialTheme.typography.bodySmall)
            } else {
                // The close icon only opens the confirm dialog; nothing is removed until it is
                // confirmed.
                PresetChips(userPresets, values, onDelete = { presetToDelete = it })
            }
        }
    }
    // On confirm, `userPresets - preset` drops the first element equal to it and the whole list is
    // written back; the new string then flows through the collected state and rebuilds the list.
    presetToDelete?.let { preset ->
        AlertDialog(
            onDismissRequest = { presetToDelete = null },
            title = { Text(stringResource(R.string.video_settings_filters_delete_preset_title)) },
            text = { Text(stringResource(R.string.video_settings_filters_delete_preset_message, preset.name)) },
            confirmButton = {
                TextButton(onClick = {
                    decoderPreferences.userFilterPresets.set(json.encodeToString(userPresets - preset))
                    presetToDelete = null
                }) { Text(stringResource(R.string.delete)) }
            },
            dismissButton = { TextButton(onClick = { presetToDelete = null }) { Text(stringResource(R.string.dialog_cancel)) } },
        )
    }
}

/**
 * Shared by both sections; when onDelete is null the chips have no trailing icon.
 */
@Composable
private fun <T : IFilterPreset> PresetChips(presets: List<T>, values: Map<String, Int?>, onDelete: ((T) -> Unit)? = null) {
    // Chips wrap onto new lines when the row runs out of width.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.smaller)) {
        presets.forEach { preset ->
            FilterChip(
                selected = preset.matches(values),
                onClick = preset::apply,
                label = { Text(preset.displayName) },
                trailingIcon = onDelete?.let { delete ->
                    {
                        // Without the 48 dp minimum size and touch area, a tap on the chip applies
                        // it and only the icon deletes.
                        val viewConfiguration = LocalViewConfiguration.current
                        // Remembered per configuration so the delegating object isn't rebuilt on
                        // every recomposition; it passes every member through except the minimum
                        // touch target, which it sets to zero.
                        val ownTouchArea = remember(viewConfiguration) {
                            object : ViewConfiguration by viewConfiguration {
                                override val minimumTouchTargetSize = DpSize.Zero
                            }
                        }
                        // Both locals are overridden: the minimum interactive size and the touch
                        // target size would each grow the icon's area past its 24 dp.
                        CompositionLocalProvider(
                            LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
                            LocalViewConfiguration provides ownTouchArea,
                        ) {
                            // The click only hands the preset to delete, which opens the dialog in
                            // the card.
                            IconButton(onClick = { delete(preset) }, modifier = Modifier.size(24.dp)) {
                                Icon(Icons.Default.Close, stringResource(R.string.delete), Modifier.size(18.dp))
                            }
                        }
                    }
                },
            )
        }
    }
}
