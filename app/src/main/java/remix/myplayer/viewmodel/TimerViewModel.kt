package remix.myplayer.viewmodel

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import live.alist.mpv.R
import remix.myplayer.helper.SleepTimer
import remix.myplayer.ui.dialog.DialogState

/** The sleep timer dialog: [progress] seconds (chosen, or left while running) and the button's text. */
data class TimerState(val progress: Int, val positiveButtonText: Int)

class TimerViewModel : ViewModel() {
    /** Minutes chosen in the dialog before the timer starts. */
    private val selectedMinutes = MutableStateFlow(DEFAULT_MINUTES)

    val timerState: StateFlow<TimerState> =
        combine(selectedMinutes, SleepTimer.runningState, SleepTimer.remainingSeconds) { selected, running, left ->
            if (running) TimerState(left, R.string.stop) else TimerState(selected * 60, R.string.start_timer)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, TimerState(DEFAULT_MINUTES * 60, R.string.start_timer))

    val dialogState = DialogState()

    fun updateProgress(minutes: Int) {
        selectedMinutes.value = minutes
    }

    /** Starts the timer with the chosen time, or stops the running one. */
    fun toggleTimer() {
        if (SleepTimer.runningState.value) SleepTimer.stop() else SleepTimer.start(selectedMinutes.value * 60)
        dialogState.dismiss()
    }

    fun dismissDialog() = dialogState.dismiss()

    /** Opens the timer dialog. */
    fun toggle() = dialogState.show()

    private companion object {
        const val DEFAULT_MINUTES = 30
    }
}

val LocalTimerViewModel = staticCompositionLocalOf<TimerViewModel> { error("No TimerViewModel provided") }
