package live.alist.mpv.musicml.config.alarm

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The sleep timer: stops playback after a chosen time, through the system AlarmManager.
 */
class AlarmConfig(private val context: Context) {
    private var alarmManager: AlarmManager? = null
    private var requestCode: Int = 0
    private var listener: AlarmManager.OnAlarmListener? = null

    private val _sleepAt = MutableStateFlow(0L)
    /** When the running timer goes off (SystemClock.elapsedRealtime ms); 0 when none runs. */
    val sleepAt: StateFlow<Long> = _sleepAt.asStateFlow()

    fun createGetUpAlarmManager(context: Context, requestCode: Int) {
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        this.requestCode = requestCode
    }

    /** Runs [onTime] (on the main thread) in [delayMs] ms, replacing a timer already set. */
    fun startSleepTimer(delayMs: Long, onTime: () -> Unit) {
        cancelSleepTimer()
        val manager = alarmManager ?: return
        val at = SystemClock.elapsedRealtime() + delayMs
        val alarm = AlarmManager.OnAlarmListener {
            _sleepAt.value = 0L
            listener = null
            onTime()
        }
        listener = alarm
        val tag = "musicml-sleep-$requestCode"
        val handler = Handler(Looper.getMainLooper())
        // Exact alarms need the user's leave from Android 12 on; without it the alarm may come a little late.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || manager.canScheduleExactAlarms()) {
            manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, tag, alarm, handler)
        } else {
            manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, tag, alarm, handler)
        }
        _sleepAt.value = at
    }

    fun cancelSleepTimer() {
        listener?.let { alarmManager?.cancel(it) }
        listener = null
        _sleepAt.value = 0L
    }
}
