/*
 * Counts a sleep timer down on the main looper: start resets the count and posts tick a second
 * ahead, each tick lowers remainingSeconds and posts itself again, and at zero stop clears both
 * flows before playback pauses.
 */
package remix.myplayer.helper

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import remix.myplayer.service.MusicServiceRemote

/** Pauses the music when a set time is up; [remainingSeconds] counts down once a second. */
object SleepTimer {
    private val handler = Handler(Looper.getMainLooper())

    private val _runningState = MutableStateFlow(false)
    val runningState: StateFlow<Boolean> = _runningState.asStateFlow()

    private val _remainingSeconds = MutableStateFlow(0)
    val remainingSeconds: StateFlow<Int> = _remainingSeconds.asStateFlow()

    private val tick = object : Runnable {
        override fun run() {
            val left = _remainingSeconds.value - 1
            _remainingSeconds.value = left
            // A start of 1 second ends on the first tick, and so does a start of 0 or less,
            // because left is then negative.
            if (left <= 0) {
                stop()
                MusicServiceRemote.service?.pause()
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun start(seconds: Int) {
        // Removing a pending tick first keeps a restart from running two countdowns at once.
        handler.removeCallbacks(tick)
        _remainingSeconds.value = seconds
        _runningState.value = true
        handler.postDelayed(tick, 1000)
    }

    fun stop() {
        handler.removeCallbacks(tick)
        _runningState.value = false
        _remainingSeconds.value = 0
    }
}
