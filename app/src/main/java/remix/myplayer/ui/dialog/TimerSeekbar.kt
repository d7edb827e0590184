/*
 * Sleep-timer controls that share the timer view model from LocalTimerViewModel. A circular dial
 * shows timerState, and a row of preset buttons sits beside it. Both write their choice through
 * updateProgress, and the dial reads the result back from timerState.
 */
package remix.myplayer.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import remix.myplayer.ui.widget.app.CircleSeekBar
import remix.myplayer.util.ext.isPortraitOrientation
import remix.myplayer.viewmodel.LocalTimerViewModel

/** The timer's dial: the minutes to run, up to two hours. */
@Composable
fun TimerSeekbar() {
    val model = LocalTimerViewModel.current
    // Collection stops while the lifecycle is below started, so the dial only follows the state
    // while visible.
    val state by model.timerState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .padding(top = if (isPortraitOrientation(context)) 24.dp else 8.dp, bottom = 36.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The dial gets state.progress divided by 60, so a progress of 1800 shows as 30; the
        // dial's own changes go to updateProgress unchanged.
        CircleSeekBar(
            modifier = Modifier.size(180.dp),
            progress = state.progress / 60,
            onProgressChanged = { progress, _ -> model.updateProgress(progress) }
        )
    }
}

/** Quick choices of the timer's minutes. */
@Composable
fun TimerProgressButton(modifier: Modifier = Modifier) {
    val model = LocalTimerViewModel.current
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        // Each preset passes its minutes straight to updateProgress, and timer_preset_minutes
        // formats the label, for example with 90.
        listOf(15, 30, 60, 90).forEach { minutes ->
            OutlinedButton(onClick = { model.updateProgress(minutes) }) {
                Text(stringResource(R.string.timer_preset_minutes, minutes))
            }
        }
    }
}
