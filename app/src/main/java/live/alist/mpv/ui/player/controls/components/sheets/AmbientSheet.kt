/*
 * Shows the bottom sheet for ambient mode: a switch, three preset chips and one slider for each
 * tunable field of AmbientSettings. The sheet keeps no state of its own: it reads isAmbientEnabled
 * and ambientSettings from the view model and sends every change back through toggleAmbient or
 * updateAmbientSettings. updateAmbientSettings takes a function from the current settings to new
 * ones. The sliders table pairs each field's getter with a copy-based setter, so adding a slider
 * only takes a new row there.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.presentation.components.PlayerSheet
import live.alist.mpv.ui.player.AmbientSettings
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.theme.spacing
import live.alist.mpv.ui.player.controls.components.sheets.`ComposableSingletons$AmbientSheetKt` as S

/** One slider of the ambient look: its icon, label, range and the field it sets. */
private class AmbientSlider(
    val icon: @Composable () -> Unit,
    val label: Int,
    val range: ClosedFloatingPointRange<Float>,
    val value: (AmbientSettings) -> Float,
    val set: (AmbientSettings, Float) -> AmbientSettings,
)

/**
 * Each row's range bounds its slider. Blur samples is an Int field on a float slider, so set
 * truncates: dragging to 7.8 stores 7, and the thumb then shows 7. Warmth is the only range that
 * goes below zero.
 */
private val sliders = listOf(
    AmbientSlider(S.`lambda$_328905365`, R.string.ambient_blur_radius, 0f..0.2f, { it.blurRadius }, { s, v -> s.copy(blurRadius = v) }),
    AmbientSlider(S.`lambda$1462709246`, R.string.ambient_blur_samples, 1f..32f, { it.blurSamples.toFloat() }, { s, v -> s.copy(blurSamples = v.toInt()) }),
    AmbientSlider(S.`lambda$1534513827`, R.string.ambient_edge_fade, 0f..0.5f, { it.edgeFade }, { s, v -> s.copy(edgeFade = v) }),
    AmbientSlider(S.`lambda$1605582279`, R.string.ambient_falloff, 0.05f..1f, { it.falloff }, { s, v -> s.copy(falloff = v) }),
    AmbientSlider(S.`lambda$_1288174876`, R.string.ambient_brightness, 0f..2f, { it.brightness }, { s, v -> s.copy(brightness = v) }),
    AmbientSlider(S.`lambda$1631960831`, R.string.ambient_contrast, 0f..2f, { it.contrast }, { s, v -> s.copy(contrast = v) }),
    AmbientSlider(S.`lambda$1656382310`, R.string.ambient_saturation, 0f..2f, { it.saturation }, { s, v -> s.copy(saturation = v) }),
    AmbientSlider(S.`lambda$1778250793`, R.string.ambient_vignette, 0f..1f, { it.vignette }, { s, v -> s.copy(vignette = v) }),
    AmbientSlider(S.`lambda$1801212416`, R.string.ambient_corner_radius, 0f..0.1f, { it.cornerRadius }, { s, v -> s.copy(cornerRadius = v) }),
    AmbientSlider(S.`lambda$184103717`, R.string.ambient_glow, 0f..2f, { it.glow }, { s, v -> s.copy(glow = v) }),
    AmbientSlider(S.`lambda$1970464001`, R.string.ambient_dither, 0f..4f, { it.dither }, { s, v -> s.copy(dither = v) }),
    AmbientSlider(S.`lambda$305972200`, R.string.ambient_opacity, 0f..1f, { it.opacity }, { s, v -> s.copy(opacity = v) }),
    AmbientSlider(S.`lambda$_1166306393`, R.string.ambient_warmth, -1f..1f, { it.warmth }, { s, v -> s.copy(warmth = v) }),
)

/** Ambient mode: on or off, a preset, and the sliders of its look. */
@Composable
fun AmbientSheet(
    viewModel: PlayerViewModel,
    onDismissRequest: () -> Unit,
) {
    // Both values come from the view model, so changes made elsewhere show here too.
    val enabled by viewModel.isAmbientEnabled.collectAsState()
    val settings by viewModel.ambientSettings.collectAsState()
    // Everything goes in one LazyColumn, so the sliders scroll when the sheet is short.
    PlayerSheet(onDismissRequest = onDismissRequest) {
        LazyColumn(Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.spacing.medium)) {
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.ambient_sheet_title), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                    // The checked value is ignored; toggleAmbient flips the mode and the switch
                    // follows isAmbientEnabled.
                    Switch(checked = enabled, onCheckedChange = { viewModel.toggleAmbient() })
                }
            }
            item {
                // A horizontal LazyRow inside a LazyColumn item, so the chips scroll sideways if
                // they don't fit.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small), verticalAlignment = Alignment.CenterVertically) {
                    // A chip is selected only while settings equals its preset, so moving any
                    // slider off the preset's value clears it. A click replaces the settings
                    // whole, ignoring the current ones.
                    listOf(
                        AmbientSettings.FAST to S.`lambda$67559545`,
                        AmbientSettings.BALANCED to S.`lambda$1744001264`,
                        AmbientSettings.HQ to S.`lambda$287588209`,
                    ).forEach { (preset, label) ->
                        item { FilterChip(selected = settings == preset, onClick = { viewModel.updateAmbientSettings { preset } }, label = { Row(content = label) }) }
                    }
                }
            }
            // One lazy item per slider, in the table's order.
            sliders.forEach { slider ->
                item {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)) {
                        slider.icon()
                        // After the icon, the label gets 40% and the slider 60% of the remaining
                        // width.
                        Text(stringResource(slider.label), Modifier.weight(0.4f), style = MaterialTheme.typography.bodySmall)
                        // In onValueChange, `it` is the settings that updateAmbientSettings passes
                        // in, not the composed settings, so each drag step builds on the latest
                        // value.
                        Slider(
                            value = slider.value(settings),
                            onValueChange = { v -> viewModel.updateAmbientSettings { slider.set(it, v) } },
                            valueRange = slider.range,
                            modifier = Modifier.weight(0.6f),
                        )
                    }
                }
            }
        }
    }
}
