/*
 * Edits two skip times for an album in a bottom sheet: one is skipped at a song's start and one
 * before its end, each from 0 to 60 s. The caller owns the SkipTime state, and every slider move
 * writes into it at once. Confirm passes the sheet's own state to onConfirm, and the caller
 * decides when to hide the sheet and save. Reset and dismiss never save anything.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.localdata.data.setting.SkipTime

/**
 * The song menu's skip intro / outro sheet: how much of its album's songs to skip at the start and
 * before the end, 0 to 60 s each. [onConfirm] gets the sheet's state, to hide it before saving.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HeadAndTailSheet(
    skipTime: MutableState<SkipTime>,
    onConfirm: (SheetState) -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded opens the sheet fully. This same state object is what onConfirm
    // receives, so the caller hides exactly this sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.skip_head_tail))
            SkipTimeSlider(R.string.skip_head_prefix, skipTime.value.headTime) {
                // Each change replaces the whole SkipTime through copy. The MutableState sees a
                // new value and recomposes, and the other time is kept.
                skipTime.value = skipTime.value.copy(headTime = it)
            }
            SkipTimeSlider(R.string.skip_tail_prefix, skipTime.value.endTime) {
                skipTime.value = skipTime.value.copy(endTime = it)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Reset only zeroes both times in the shared state; nothing is persisted until
                // confirm.
                TextButton(onClick = { skipTime.value = skipTime.value.copy(headTime = 0L, endTime = 0L) }) {
                    Text(stringResource(R.string.reset))
                }
                // Confirm does not hide the sheet itself; that is left to onConfirm.
                TextButton(onClick = { onConfirm(sheetState) }) { Text(stringResource(R.string.confirm)) }
            }
        }
    }
}

/** One of the two times, in ms, set in whole seconds. */
@Composable
private fun SkipTimeSlider(title: Int, timeMs: Long, onChange: (Long) -> Unit) {
    Text("${stringResource(title)}: ${timeMs / 1000}s")
    // The slider works in seconds. For example, 15000 ms shows as 15. A drag to 15.7 is truncated
    // to 15 and sent back as 15000 ms, so only whole seconds are ever stored.
    Slider(value = timeMs / 1000f, onValueChange = { onChange(it.toLong() * 1000L) }, valueRange = 0f..60f)
}
