/*
 * Shows the aspect ratios as rows and reports a choice through onSelect: -1.0 for the file's own
 * ratio, otherwise the width divided by the height of the chosen "w:h" text. The built-in ratios
 * and the caller's custom ones share one list. A new ratio is typed as a width and a height and
 * passed as "w:h" text to onAddCustom, which must store it; the sheet only clears its fields.
 * parseAspectRatio is the one check: text it rejects can't be added, and such text in the list
 * gets no row.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import kotlin.math.abs
import live.alist.mpv.R
import live.alist.mpv.ui.theme.spacing

/** The ratios offered besides the file's own (-1). */
private val builtinAspectRatios = listOf("16:9", "4:3", "21:9", "2.35:1", "1.85:1", "1:1")

/** "w:h" as a ratio, or null when it isn't one. */
fun parseAspectRatio(text: String): Double? {
    // A part that isn't a number makes the whole function return null from inside map. "2.35:1"
    // gives 2.35 and 1, "16:9:1" has three parts and gives null, and "a:9" gives null.
    val (w, h) = text.split(':').map { it.trim().toDoubleOrNull() ?: return null }.takeIf { it.size == 2 } ?: return null
    // Zero or negative sides give null, so "16:0" never reaches the division; "16:9" gives about
    // 1.778.
    return if (w > 0 && h > 0) w / h else null
}

/**
 * Forces the video's aspect ratio (a built-in or a saved "w:h" one), or gives it back its own;
 * a new ratio is made from a width and a height.
 */
@Composable
fun AspectRatioSheet(
    currentRatio: Double,
    customRatios: List<String>,
    onSelect: (Double) -> Unit,
    onAddCustom: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // rememberSaveable keeps a half-typed width and height across configuration changes.
    var width by rememberSaveable { mutableStateOf("") }
    var height by rememberSaveable { mutableStateOf("") }
    live.alist.mpv.presentation.components.PlayerSheet(onDismissRequest = onDismissRequest) {
        androidx.compose.foundation.lazy.LazyColumn {
            item {
                Text(
                    stringResource(R.string.player_button_aspect_ratio),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(MaterialTheme.spacing.medium),
                )
            }
            // The second argument is true when currentRatio is zero or less, as after
            // onSelect(-1.0).
            item { TrackRow(stringResource(R.string.aspect_ratio_default), currentRatio <= 0, { onSelect(-1.0) }) }
            // Custom ratios come after the built-ins; duplicate texts are removed inside
            // aspectRatioItems.
            aspectRatioItems(builtinAspectRatios + customRatios, currentRatio, onSelect)
            item {
                Row(
                    modifier = Modifier.padding(MaterialTheme.spacing.medium),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                ) {
                    // The decimal keyboard doesn't stop other characters; the parse check on the
                    // button decides what may be added.
                    val number = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                    OutlinedTextField(width, { width = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.aspect_ratio_width)) }, keyboardOptions = number, singleLine = true)
                    OutlinedTextField(height, { height = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.aspect_ratio_height)) }, keyboardOptions = number, singleLine = true)
                    // Enabled only when the joined text parses; both sides are trimmed before
                    // sending, so " 4 " and "3" are sent as "4:3".
                    IconButton(
                        enabled = parseAspectRatio("$width:$height") != null,
                        onClick = {
                            onAddCustom("${width.trim()}:${height.trim()}")
                            width = ""
                            height = ""
                        },
                    ) { Icon(Icons.Default.Add, contentDescription = null) }
                }
            }
        }
    }
}

/**
 * Takes a nullable current ratio; with null, no row is marked.
 */
private fun LazyListScope.aspectRatioItems(ratios: List<String>, currentRatio: Double?, onSelect: (Double) -> Unit) {
    // distinct compares texts, not values, so "16:9" and "16.0:9" both get rows.
    items(ratios.distinct()) { text ->
        val ratio = parseAspectRatio(text) ?: return@items
        // Matches within 0.001, so a current ratio of 1.7778 marks "16:9" (1.77777…). Every row
        // with that value is marked, so "16:9" and "32:18" would both be marked.
        TrackRow(text, currentRatio != null && abs(currentRatio - ratio) < 0.001, { onSelect(ratio) })
    }
}
