/*
 * Shows a timer dialog whose visibility, button label and countdown all come from the timer view
 * model provided through the composition. The view model's timerState flow is collected with
 * lifecycle awareness, and its progress is split into zero-padded minutes and seconds. The
 * positive button is routed to toggleTimer and dismissal to dismissDialog. A separate
 * informational dialog with its own locally remembered state is declared alongside it, and
 * TextWithLine frames the colon between the two numbers.
 */
package remix.myplayer.ui.dialog

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import live.alist.mpv.R

import remix.myplayer.ui.theme.LocalTheme
import remix.myplayer.ui.widget.common.TextPrimary
import remix.myplayer.viewmodel.LocalTimerViewModel

@Composable
fun TimerDialog() {

  val context: Context = LocalContext.current
  val viewModel = LocalTimerViewModel.current

  // Collection pauses while the lifecycle is below STARTED, so progress updates stop reaching this
  // UI when the screen is not visible.
  val state by viewModel.timerState.collectAsStateWithLifecycle()

  val dialogState = rememberDialogState()

  // 说明 dialog
  NormalDialog(
    dialogState = dialogState,
    title = R.string.timer_default_info_title,
    content = R.string.timer_default_info_content,
    positiveButtonText = R.string.close,
    onPositive = {},
  )

  // derivedStateOf reads state inside its lambda, so both strings recompute when progress changes
  // even though remember has no key. For example, progress 125 gives minutes "02" and seconds
  // "05". padStart never truncates, so a progress of 6000 gives minutes "100".
  val minutes = remember { derivedStateOf { (state.progress / 60).toString().padStart(2, '0') } }
  val seconds = remember { derivedStateOf { (state.progress % 60).toString().padStart(2, '0') } }

  // Visibility here is owned by viewModel.dialogState, not by the local dialogState above, and the
  // positive label follows the current timer state.
  NormalDialog(
    dialogState = viewModel.dialogState,
    title = R.string.timer,
    titleAlignment = Alignment.CenterHorizontally,
    positiveButtonText = state.positiveButtonText,
    onPositive = { viewModel.toggleTimer() },
    onDismiss = { viewModel.dismissDialog() },
    customContent = {
      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Row(
          modifier = Modifier.wrapContentSize(),
          verticalAlignment = Alignment.CenterVertically
        ) {
          TextPrimary(
            text = minutes.value,
            fontSize = 24.sp
          )
          TextWithLine(text = ":")
          TextPrimary(
            text = seconds.value,
            fontSize = 24.sp
          )
        }

        TimerSeekbar()

        TimerProgressButton(Modifier.padding(top = 16.dp, bottom = 8.dp))
      }
    },
  )
}

@Composable
private fun TextWithLine(text: String) {

  Box(
    modifier = Modifier
      .background(Color.Transparent, RoundedCornerShape(1.dp))
      .border(1.dp, LocalTheme.current.textSecondary, RectangleShape)
      .padding(1.dp),
    contentAlignment = Alignment.Center
  ) {

    TextPrimary(modifier = Modifier, text = text, fontSize = 24.sp,)

    // matchParentSize stretches the spacer over the whole box, then requiredHeight forces it to
    // 1dp, centered over the text.
    Spacer(
      modifier = Modifier
        .matchParentSize()
        .requiredHeight(1.dp)
        .align(Alignment.Center)
    )
  }
}
