/*
 * Builds the video settings panel shell and three cards. PropertySlider binds a slider to an
 * integer mpv property: it shows the value collected from MPVLib.propInt and writes each drag step
 * back with setPropertyInt, so the label and thumb follow mpv rather than local state. The filters
 * card drives the five equalizer properties, can reset them to 0, and opens a dialog that takes a
 * snapshot of their current values as a named UserFilterPreset, stored as JSON in
 * DecoderPreferences next to the presets that VideoSettingsFilterPresetsCard lists. The deband
 * card saves the chosen mode and applies it at once, and shows the GPU deband sliders only in GPU
 * mode.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import live.alist.mpv.ui.player.UserFilterPreset
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import `is`.xyz.mpv.MPVLib
import kotlin.math.roundToInt
import live.alist.mpv.R
import androidx.compose.material3.FilterChip
import live.alist.mpv.preferences.Debanding
import live.alist.mpv.preferences.DecoderPreferences
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.ui.player.applyDebanding
import org.koin.compose.koinInject
import live.alist.mpv.ui.player.controls.panelCardsColors
import live.alist.mpv.ui.theme.spacing

/** The video settings: filter presets, picture filters and debanding. */
@Composable
fun VideoSettingsPanel(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DraggablePanel(
        modifier = modifier,
        header = {
            Row(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title takes weight 1f, which pushes the close button to the end of the row.
                Text(
                    stringResource(R.string.player_sheets_video_settings_title),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                )
                // The button calls onDismissRequest; closing the panel is left to the caller.
                IconButton(onClick = onDismissRequest, content = `ComposableSingletons$VideoSettingsPanelKt`.`lambda$1672101322`)
            }
        },
        content = `ComposableSingletons$VideoSettingsPanelKt`.`lambda$_2089023223`,
    )
}

/** A slider over the integer mpv property [property], from [range]. */
@Composable
private fun PropertySlider(label: String, property: String, range: IntRange, default: Int) {
    // Null until mpv reports the property; default is shown until then.
    val value by MPVLib.propInt[property].collectAsState()
    Column(Modifier.fillMaxWidth()) {
        // With a null value, the threshold slider below reads "…: 48" and its thumb sits at 48.
        Text("$label: ${value ?: default}", style = MaterialTheme.typography.bodyMedium)
        // The slider has no steps, so each drag position is rounded before it is set: 12.6 sets
        // 13, 12.4 sets 12. valueRange is built from the IntRange ends, so -100..100 becomes
        // -100f..100f.
        Slider(
            value = (value ?: default).toFloat(),
            onValueChange = { MPVLib.setPropertyInt(property, it.roundToInt()) },
            valueRange = range.first.toFloat()..range.last.toFloat(),
        )
    }
}

/** mpv's picture equalizer: brightness, contrast, saturation, gamma and hue, each -100..100. */
@Composable
fun VideoSettingsFiltersCard(modifier: Modifier = Modifier) {
    // Pairs each label with its mpv property; the list order sets the slider order. These are the
    // same five names as filterProperties, in a different order.
    val filters = listOf(
        R.string.player_sheets_filters_brightness to "brightness",
        R.string.player_sheets_filters_contrast to "contrast",
        R.string.player_sheets_filters_saturation to "saturation",
        R.string.player_sheets_filters_gamma to "gamma",
        R.string.player_sheets_filters_hue to "hue",
    )
    Card(modifier = modifier, colors = panelCardsColors()) {
        Column(Modifier.padding(MaterialTheme.spacing.medium)) {
            `ComposableSingletons$VideoSettingsFiltersCardKt`.`lambda$81442177`(true)
            `ComposableSingletons$VideoSettingsFiltersCardKt`.`lambda$_1818784259`()
            // Every equalizer slider spans -100..100 and shows 0 until mpv reports a value.
            filters.forEach { (label, property) -> PropertySlider(stringResource(label), property, -100..100, 0) }
            // True while the save dialog is open; the dialog's dismiss callback clears it, both on
            // cancel and after a save.
            var saving by remember { mutableStateOf(false) }
            Row {
                // Sets all five properties to 0; the sliders follow through their collected state.
                TextButton(onClick = { filters.forEach { MPVLib.setPropertyInt(it.second, 0) } }, content = `ComposableSingletons$VideoSettingsFiltersCardKt`.`lambda$_388940294`)
                TextButton(onClick = { saving = true }, content = `ComposableSingletons$VideoSettingsFiltersCardKt`.`lambda$178982115`)
            }
            // The dialog leaves composition when saving is false, so its name and description
            // fields start empty each time it opens.
            if (saving) SaveFilterPresetDialog { saving = false }
        }
    }
}

/** Saves mpv's current equalizer values as a named preset. */
@Composable
private fun SaveFilterPresetDialog(onDismissRequest: () -> Unit) {
    // Uses the same preference and Json instance as the presets card, so a saved preset appears
    // there at once.
    val decoderPreferences = koinInject<DecoderPreferences>()
    val json = koinInject<Json>()
    var name by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    // Confirm is enabled only for a non-blank name. It reads each property directly from mpv, with
    // null read as 0, trims both texts and drops any stored preset with the same trimmed name
    // before appending; saving "Night" when "Night" exists replaces it and moves it to the end of
    // the list.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = `ComposableSingletons$VideoSettingsFiltersCardKt`.`lambda$1083033424`,
        text = {
            Column {
                // The name is a single line; the description field below may wrap over several
                // lines.
                OutlinedTextField(name, { name = it }, label = `ComposableSingletons$VideoSettingsFiltersCardKt`.`lambda$_1142530401`, singleLine = true)
                OutlinedTextField(description, { description = it }, label = `ComposableSingletons$VideoSettingsFiltersCardKt`.`lambda$64140488`)
            }
        },
        confirmButton = {
            TextButton(
                enabled = name.isNotBlank(),
                onClick = {
                    fun value(property: String) = MPVLib.getPropertyInt(property) ?: 0
                    val preset = UserFilterPreset(
                        name.trim(), description.trim(), value("brightness"), value("saturation"), value("contrast"),
                        value("gamma"), value("hue"), 0,
                    )
                    val others = decoderPreferences.readUserFilterPresets(json).filter { it.name != preset.name }
                    decoderPreferences.userFilterPresets.set(json.encodeToString(others + preset))
                    onDismissRequest()
                },
                content = `ComposableSingletons$VideoSettingsFiltersCardKt`.`lambda$_1654418249`,
            )
        },
        dismissButton = { TextButton(onClick = onDismissRequest, content = `ComposableSingletons$VideoSettingsFiltersCardKt`.`lambda$1854551157`) },
    )
}

/** Debanding: off, CPU (gradfun) or GPU (mpv deband, with its iterations, threshold, range and grain). */
@Composable
fun VideoSettingsDebandCard(modifier: Modifier = Modifier) {
    // Debanding is kept in DecoderPreferences; the collected value marks the selected chip and
    // decides whether the GPU sliders show.
    val decoderPreferences = koinInject<DecoderPreferences>()
    val debanding by decoderPreferences.debanding.collectAsState()
    Card(modifier = modifier, colors = panelCardsColors()) {
        Column(Modifier.padding(MaterialTheme.spacing.medium)) {
            Text(stringResource(R.string.player_sheets_deband_title))
            Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.smaller)) {
                // One chip per Debanding entry. A click saves the mode and then calls
                // applyDebanding with it, so the choice is stored and takes effect without waiting
                // for the next file.
                Debanding.entries.forEach { mode ->
                    FilterChip(
                        selected = debanding == mode,
                        onClick = {
                            decoderPreferences.debanding.set(mode)
                            applyDebanding(mode)
                        },
                        label = {
                            Text(
                                stringResource(
                                    when (mode) {
                                        // The when covers every entry without an else, so a new
                                        // Debanding entry has to get its label here before this
                                        // compiles.
                                        Debanding.None -> R.string.player_sheets_deband_none
                                        Debanding.CPU -> R.string.player_sheets_deband_cpu
                                        Debanding.GPU -> R.string.player_sheets_deband_gpu
                                    },
                                ),
                            )
                        },
                    )
                }
            }
            // These sliders write the deband properties straight to mpv; their values aren't
            // stored in DecoderPreferences, and the last argument is only what is shown while mpv
            // has no value.
            if (debanding == Debanding.GPU) {
                // Iterations span 0..16 and show 1 until mpv reports a value.
                PropertySlider(stringResource(R.string.player_sheets_deband_iterations), "deband-iterations", 0..16, 1)
                // Threshold spans 0..200 and shows 48 until mpv reports a value.
                PropertySlider(stringResource(R.string.player_sheets_deband_threshold), "deband-threshold", 0..200, 48)
                // Range starts at 1, not 0, and shows 16 until mpv reports a value.
                PropertySlider(stringResource(R.string.player_sheets_deband_range), "deband-range", 1..64, 16)
                // Grain spans 0..200 and shows 32 until mpv reports a value.
                PropertySlider(stringResource(R.string.player_sheets_deband_grain), "deband-grain", 0..200, 32)
            }
        }
    }
}
