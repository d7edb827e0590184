/*
 * A bottom sheet for picking the player's playback speed: a large readout, a slider flanked by
 * step buttons, a scrollable row of saved preset chips with an add or remove button, and resume
 * and stop actions. The sheet keeps no speed state of its own. Every change goes out through
 * onSpeedChange, and the sheet shows whatever speed is passed back in. Presets are matched against
 * the built-in speed list using small float tolerances. The two private helpers convert between a
 * speed and a fractional index into an ascending speed list, interpolating linearly between
 * neighbours.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.presentation.components.PlayerSheet
import live.alist.mpv.presentation.components.RepeatingIconButton
import live.alist.mpv.ui.theme.spacing
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

@Composable
fun PlaybackSpeedSheet(
  speed: Float,
  presets: List<Float>,
  onSpeedChange: (Float) -> Unit,
  onAddSpeed: (Float) -> Unit,
  onRemoveSpeed: (Float) -> Unit,
  onPlayAction: () -> Unit,
  onSetNormal: (Float) -> Unit,
  onStop: () -> Unit,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier,
) {
  PlayerSheet(onDismissRequest = onDismiss) {
    // Built-in speeds. A preset that matches one of these gets the normal chip colours and never
    // shows a remove button. remember keeps the list from being rebuilt on each recomposition.
    val defaultValues = remember { listOf(0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f, 2.5f, 3f, 3.5f, 4f) }

    Column(
      modifier = modifier
        .verticalScroll(rememberScrollState())
        .padding(vertical = 8.dp),
      verticalArrangement = Arrangement.spacedBy(6.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      val minSpeed = presets.firstOrNull()
      val maxSpeed = presets.lastOrNull()

      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = MaterialTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(
          text = stringResource(R.string.player_sheets_speed_slider_label),
          style = MaterialTheme.typography.bodyMedium,
        )
        // Rounding hides float noise, so 1.2500001 shows as 1.25x.
        Text(
          text = "${speed.toFixed(2)}x",
          style = MaterialTheme.typography.headlineMedium,
          fontWeight = FontWeight.Bold,
        )
      }

      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = MaterialTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
      ) {
        // Steps down by 0.05 with a floor of 0.05. For example, 0.08 becomes 0.05 rather than
        // 0.03.
        RepeatingIconButton(
          onClick = { onSpeedChange((speed - 0.05f).coerceAtLeast(0.05f)) },
          modifier = Modifier.size(40.dp),
          content = { Icon(Icons.Filled.Remove, null) },
        )

        // With steps = 0 the track is continuous, so snapping is done in the callback. For
        // example, 1.37 × 20 = 27.4 rounds to 27, and 27 / 20 = 1.35.
        Slider(
          value = speed,
          // Snaps to 0.05 steps
          onValueChange = { onSpeedChange((it * 20).roundToInt() / 20f) },
          valueRange = 0.1f..4f,
          steps = 0,
          modifier = Modifier.weight(1f),
        )

        // Steps up by 0.05, capped at the slider's 4x top so the thumb stays in range.
        RepeatingIconButton(
          onClick = { onSpeedChange((speed + 0.05f).coerceAtMost(4f)) },
          modifier = Modifier.size(40.dp),
          content = { Icon(Icons.Filled.Add, null) },
        )
      }

      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = MaterialTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
      ) {
        LazyRow(
          modifier = Modifier.weight(1f),
          horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
          contentPadding = PaddingValues(end = MaterialTheme.spacing.small),
        ) {
          // Sorting makes the chips ascending whatever order presets arrives in. Items are then
          // looked up by index.
          val sortedPresets = presets.sorted()
          items(sortedPresets.size) { index ->
            val preset = sortedPresets[index]
            // A tolerance absorbs float error, so a stored 1.2500001 still counts as the default
            // 1.25.
            val isDefault = defaultValues.any { abs(it - preset) < 0.001f }
            // This tolerance is looser than the others. A speed of 1.005 highlights the 1.00 chip.
            val selected = abs(preset - speed) < 0.01f
            FilterChip(
              selected = selected,
              onClick = { onSpeedChange(preset) },
              label = { Text(preset.toFixed(2).toString()) },
              colors =
                if (!isDefault) {
                  // Tertiary colours mark user-added presets so they stand out from the built-in
                  // ones.
                  FilterChipDefaults.filterChipColors(
                    containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                    labelColor = MaterialTheme.colorScheme.onTertiaryContainer,
                  )
                } else {
                  FilterChipDefaults.filterChipColors()
                },
            )
          }
        }

        // These two flags choose the trailing button. If the speed is a preset but not a default,
        // Remove is shown. If it is both a preset and a default, nothing is shown. If it is not a
        // preset, Add is shown.
        val inPresets = presets.any { abs(it - speed) < 0.001f }
        val inDefaults = defaultValues.any { abs(it - speed) < 0.001f }

        if (inPresets) {
          if (!inDefaults) {
            Button(
              onClick = { onRemoveSpeed(speed) },
              colors =
                ButtonDefaults.buttonColors(
                  containerColor = MaterialTheme.colorScheme.error,
                ),
              modifier = Modifier
                .height(32.dp)
                .width(110.dp),
              contentPadding = PaddingValues(horizontal = 8.dp),
            ) {
              Text(
                stringResource(R.string.player_remove),
              )
            }
          }
        } else {
          // Passes the raw current speed, so what gets stored is the slider's snapped value or a
          // stepped value.
          Button(
            onClick = { onAddSpeed(speed) },
            modifier = Modifier
              .height(32.dp)
              .width(110.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
          ) {
            Text(
              stringResource(R.string.player_add),
            )
          }
        }
      }

      ProvidePreferenceLocals { }

      Row(
        modifier = Modifier
          .padding(horizontal = MaterialTheme.spacing.medium),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.smaller),
      ) {
        // Hands the current speed to the caller along with the resume action.
        Button(
          onClick = { onSetNormal(speed) },
          modifier = Modifier.weight(1f),
        ) {
          Text(stringResource(R.string.alert_resume))
        }
        // The calls run in a fixed order: stop first, then the play action, then reset the speed
        // to 1x.
        Button(
          onClick = {
            onStop()
            onPlayAction()
            onSpeedChange(1f)
          },
        ) {
          Icon(
            Icons.Filled.Stop,
            null,
          )
        }
      }
    }
  }
}

/**
 * Rounds half-up to the given number of decimals. For example, 1.256 with precision 2 becomes
 * 125.6, rounds to 126, and gives 1.26. The result is still a Float, so it may not be an exact
 * decimal. roundToInt throws on NaN.
 */
fun Float.toFixed(precision: Int = 1): Float {
  val scale = 10.0.pow(precision).toFloat()
  return (this * scale).roundToInt().toFloat() / scale
}

/**
 * The integer part of prop picks a segment and the fraction interpolates within it. With [0.5, 1,
 * 2] and prop 1.25, the floor is 1, so 1 + (2 − 1) × 0.25 = 1.25. An empty list yields 1.0.
 */
private fun sliderPropToSpeed(allSpeeds: List<Float>, prop: Float): Float {
  if (allSpeeds.isEmpty()) return 1.0f
  // toInt truncates toward zero, so a prop between −1 and 0 gives a floorIndex of 0 rather than
  // −1.
  val floorIndex = prop.toInt()
  val fraction = prop - floorIndex

  // Strict boundaries
  if (floorIndex >= allSpeeds.size - 1) return allSpeeds.last()
  if (floorIndex < 0) return allSpeeds.first()

  val v1 = allSpeeds[floorIndex]
  val v2 = allSpeeds[floorIndex + 1]

  return v1 + (v2 - v1) * fraction
}

/**
 * This is the inverse of sliderPropToSpeed. It expects allSpeeds in ascending order, with minSpeed
 * and maxSpeed as its ends. For example, 1.5 in [0.5, 1, 2] lands in segment 1 and gives 1 + 0.5 /
 * 1 = 1.5.
 */
private fun speedToSliderProp(allSpeeds: List<Float>, minSpeed: Float, maxSpeed: Float, speed: Float): Float {
  if (allSpeeds.isEmpty()) return 0f
  if (speed <= minSpeed) return 0f
  if (speed >= maxSpeed) return (allSpeeds.size - 1).toFloat()

  for (i in 0 until allSpeeds.size - 1) {
    val v1 = allSpeeds[i]
    val v2 = allSpeeds[i + 1]
    if (speed in v1..v2) {
      return i + (speed - v1) / (v2 - v1)
    }
  }
  // Reached only when no adjacent pair brackets the speed, such as with an unsorted list.
  return 0f
}
