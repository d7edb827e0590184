/*
 * Builds the equalizer screen's parts from state the caller owns: shown band levels, the enable
 * flag, the preset and the bass strength. Each control writes both the Compose state and EQHelper
 * so the display and the device agree. A shown band level is the device level minus levelOffset,
 * so levels clamped to [levelOffset, levelOffset + scale] show as 0 to scale. Band changes and the
 * reset button clear the preset, a preset chip sets it, and the chip's name is stored in the
 * settings under "current_preset_name".
 */
package remix.myplayer.ui.screen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DecimalFormat
import live.alist.mpv.R
import remix.myplayer.helper.EQHelper
import remix.myplayer.ui.widget.common.CommonAppBar
import remix.myplayer.ui.widget.common.TextSecondary

/** The app bar of the equalizer; its action resets every band and the bass boost. */
@Composable
fun EqTopBar(
    bandCount: Int,
    bandLevels: SnapshotStateList<Float>,
    levelOffset: Short,
    bassState: MutableFloatState,
    presetState: MutableState<EQHelper.EQPreset?>,
) {
    // The reset action of the app bar.
    CommonAppBar(stringResource(R.string.eq)) {
        IconButton(onClick = {
            for (i in 0 until bandCount) {
                // -levelOffset is the shown value of device level 0. For example, an offset of
                // -1500 shows 1500.
                bandLevels[i] = -levelOffset.toFloat()
                // The device level is reset directly, whether or not the EQ is enabled.
                EQHelper.setBandLevel(i, 0)
            }
            bassState.floatValue = 0f
            EQHelper.setBassBoostStrength(0)
            presetState.value = null
            EQHelper.getSettingPrefs().sp.edit().remove("current_preset_name").apply()
        }) {
            Icon(Icons.Default.Refresh, stringResource(R.string.reset))
        }
    }
}

/** The card with the equalizer's switch and its state. */
@Composable
fun EqToggleHeader(enabledState: MutableState<Boolean>, bassState: MutableFloatState) {
    Card(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
    ) {
        Row(
            Modifier.padding(16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(
                    stringResource(R.string.use_eq),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium
                )
                TextSecondary(
                    stringResource(if (enabledState.value) R.string.eq_status_active else R.string.eq_status_disabled),
                    fontSize = 12.sp
                )
            }
            // Turning the EQ on reapplies the bass slider's value, because the slider sends it
            // only while enabled. For example, 512.7f becomes 512 through toInt, then a Short.
            Switch(checked = enabledState.value, onCheckedChange = {
                enabledState.value = it
                EQHelper.enable = it
                if (it) EQHelper.setBassBoostStrength(bassState.floatValue.toInt().toShort())
            })
        }
    }
}

/** The equalizer's list: its switch, the bands, the presets and the bass boost. */
@Composable
fun EqContent(
    innerPadding: PaddingValues,
    scale: Float,
    bandCount: Int,
    context: Context,
    bassState: MutableFloatState,
    enabledState: MutableState<Boolean>,
    presetState: MutableState<EQHelper.EQPreset?>,
    bandLevels: SnapshotStateList<Float>,
    format: DecimalFormat,
    levelOffset: Short,
) {
    LazyColumn(
        Modifier.padding(innerPadding).fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item { EqToggleHeader(enabledState, bassState) }
        item {
            LazyRow(
                Modifier.fillMaxWidth().height(240.dp),
                contentPadding = PaddingValues(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // EqBandItem's result is called at once with this item scope and the band index.
                items(bandCount) { index ->
                    EqBandItem(bandLevels, levelOffset, format, scale, enabledState, presetState)(this, index)
                }
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Chips are disabled while the EQ is off, so presets are only applied while it is
                // on.
                EQHelper.presets.forEach { preset ->
                    FilterChip(
                        selected = presetState.value == preset,
                        enabled = enabledState.value,
                        onClick = {
                            presetState.value = preset
                            EQHelper.getSettingPrefs().sp.edit()
                                .putString("current_preset_name", context.getString(preset.nameRes)).apply()
                            for (i in 0 until bandCount) {
                                // The preset value times 100 is clamped to [levelOffset,
                                // levelOffset + scale], and a missing entry counts as 0. With
                                // offset -1500 and scale 3000, 5 gives 500 (shown 2000), and 20
                                // gives 2000, clamped to 1500 (shown 3000).
                                val level = (preset.levels.getOrElse(i) { 0 } * 100)
                                    .coerceIn(levelOffset.toInt(), levelOffset + scale.toInt())
                                bandLevels[i] = (level - levelOffset).toFloat()
                                EQHelper.setBandLevel(i, level)
                            }
                        },
                        label = { Text(stringResource(preset.nameRes)) }
                    )
                }
            }
        }
        item {
            Column {
                Text(stringResource(R.string.bass_boost), style = MaterialTheme.typography.titleMedium)
                // The state always follows the thumb, but strength goes to the device only while
                // enabled. The range 0 to 1000 is cut to a Short by toInt.
                Slider(
                    value = bassState.floatValue,
                    onValueChange = {
                        bassState.floatValue = it
                        if (enabledState.value) EQHelper.setBassBoostStrength(it.toInt().toShort())
                    },
                    enabled = enabledState.value,
                    valueRange = 0f..1000f
                )
            }
        }
    }
}
