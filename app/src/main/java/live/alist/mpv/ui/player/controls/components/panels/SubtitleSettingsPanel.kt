/*
 * Edits subtitle style preferences in a draggable panel of three cards: typography, colours and
 * miscellaneous. The SubtitlesPreferences instance comes from Koin. Every control follows the same
 * loop: collect a Preference as Compose state and call set on change, so the panel keeps no state
 * of its own and calls nothing on mpv directly. Private helpers build the card frame, integer
 * sliders, switches and colour swatch rows, so each setting is one line in the main body.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FormatBold
import androidx.compose.material.icons.filled.FormatItalic
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import live.alist.mpv.R
import live.alist.mpv.preferences.SubtitlesPreferences
import live.alist.mpv.preferences.preference.Preference
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.ui.player.controls.panelCardsColors
import live.alist.mpv.ui.theme.spacing
import org.koin.compose.koinInject

/**
 * Subtitle look: typography, colours and position. The settings are stored; the player applies
 * them to mpv as they change.
 */
@Composable
fun SubtitleSettingsPanel(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // koinInject resolves the preferences object from Koin during composition, so the panel needs
    // no parameter for it.
    val preferences = koinInject<SubtitlesPreferences>()
    DraggablePanel(
        modifier = modifier,
        header = {
            Row(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.player_sheets_subtitles_settings_title),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = onDismissRequest) { Icon(Icons.Default.Close, null, Modifier.size(32.dp)) }
            }
        },
    ) {
        Column(
            modifier = Modifier.padding(MaterialTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        ) {
            SettingsCard(stringResource(R.string.player_sheets_sub_typography_card_title)) {
                Row {
                    // Bold and italic are independent toggles, and each writes only its own
                    // boolean preference.
                    val bold by preferences.bold.collectAsState()
                    val italic by preferences.italic.collectAsState()
                    IconToggleButton(checked = bold, onCheckedChange = { preferences.bold.set(it) }) {
                        Icon(Icons.Filled.FormatBold, stringResource(R.string.player_sheets_sub_bold))
                    }
                    IconToggleButton(checked = italic, onCheckedChange = { preferences.italic.set(it) }) {
                        Icon(Icons.Filled.FormatItalic, stringResource(R.string.player_sheets_sub_italic))
                    }
                }
                // Each IntSlider gets its own range: font size 10 to 100, border size and shadow
                // offset 0 to 10.
                IntSlider(stringResource(R.string.player_sheets_sub_typography_font_size), preferences.fontSize, 10..100)
                IntSlider(stringResource(R.string.player_sheets_sub_typography_border_size), preferences.borderSize, 0..10)
                IntSlider(stringResource(R.string.player_sheets_subtitles_shadow_offset), preferences.shadowOffset, 0..10)
            }
            SettingsCard(stringResource(R.string.player_sheets_sub_colors_card_title)) {
                ColorRow(stringResource(R.string.player_sheets_subtitles_color_text), preferences.textColor)
                ColorRow(stringResource(R.string.player_sheets_subtitles_color_border), preferences.borderColor)
                ColorRow(stringResource(R.string.player_sheets_subtitles_color_background), preferences.backgroundColor)
            }
            SettingsCard(stringResource(R.string.player_sheets_sub_misc_card_title)) {
                // Position uses a range of 0 to 150, wider than the typography sliders.
                IntSlider(stringResource(R.string.player_sheets_sub_position), preferences.position, 0..150)
                val scale by preferences.scale.collectAsState()
                Text("${stringResource(R.string.player_sheets_sub_scale)}: ${"%.2f".format(scale)}")
                // The scale snaps to steps of 0.05 by multiplying by 20, rounding and dividing
                // back. Dragging to 1.23 gives 24.6, which rounds to 25 and is stored as 1.25. The
                // label above shows two decimals, which matches this step.
                Slider(value = scale, onValueChange = { preferences.scale.set((it * 20).roundToInt() / 20f) }, valueRange = 0.25f..3f)
                SwitchRow(stringResource(R.string.player_sheets_sub_scale_by_window), preferences.scaleByWindow)
                SwitchRow(stringResource(R.string.player_sheets_sub_override_ass), preferences.overrideAss)
                SwitchRow(stringResource(R.string.player_sheets_sub_blend_with_video), preferences.blendWithVideo)
            }
        }
    }
}

/**
 * Wraps a titled group of settings in a Card with the panel card colours. The content is drawn
 * below the title inside the same Column.
 */
@Composable
private fun SettingsCard(title: String, content: @Composable () -> Unit) {
    Card(colors = panelCardsColors()) {
        Column(Modifier.padding(MaterialTheme.spacing.medium)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            content()
        }
    }
}

/**
 * A slider for an integer preference. The float position is rounded before it is stored, so 12.6
 * becomes 13. The range's first and last values become the slider bounds.
 */
@Composable
private fun IntSlider(label: String, preference: Preference<Int>, range: IntRange) {
    val value by preference.collectAsState()
    Column(Modifier.fillMaxWidth()) {
        Text("$label: $value")
        // The slider has no discrete steps, so onValueChange fires for fractional positions and
        // may set the same rounded value several times during one drag.
        Slider(
            value = value.toFloat(),
            onValueChange = { preference.set(it.roundToInt()) },
            valueRange = range.first.toFloat()..range.last.toFloat(),
        )
    }
}

/**
 * A label that takes the remaining width on the left, and a switch on the right bound to a boolean
 * preference.
 */
@Composable
private fun SwitchRow(label: String, preference: Preference<Boolean>) {
    val checked by preference.collectAsState()
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = { preference.set(it) })
    }
}

/** A few colours to pick from; the chosen one is ringed. */
private val subtitleColors = listOf(
    0xFFFFFFFF, 0xFFFFEB3B, 0xFF4CAF50, 0xFF03A9F4, 0xFFF44336, 0xFF000000, 0x80000000, 0x00000000,
).map { it.toInt() }

/**
 * Shows a label above a row of round swatches from subtitleColors. The swatch whose Int equals the
 * stored colour gets a 3 dp ring and the others 1 dp, so a stored colour that is not in the list
 * shows no ring. Colours are compared as ARGB Ints; that is why the Long literals are converted
 * with toInt, which keeps their low 32 bits.
 */
@Composable
private fun ColorRow(label: String, preference: Preference<Int>) {
    val selected by preference.collectAsState()
    Column {
        Text(label)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // A tap stores the swatch's ARGB Int directly in the preference, and the ring follows
            // once the collected value updates.
            subtitleColors.forEach { argb ->
                Box(
                    Modifier
                        .size(28.dp)
                        .background(Color(argb), CircleShape)
                        .border(if (argb == selected) 3.dp else 1.dp, MaterialTheme.colorScheme.primary, CircleShape)
                        .clickable { preference.set(argb) },
                )
            }
        }
    }
}
