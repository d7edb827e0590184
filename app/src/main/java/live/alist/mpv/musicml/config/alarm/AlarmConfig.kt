package live.alist.mpv.musicml.config.alarm

import android.app.AlarmManager
import android.content.Context

/**
 * The sleep timer: stops playback after a chosen time, through the system AlarmManager.
 */
class AlarmConfig(private val context: Context) {
    private var alarmManager: AlarmManager? = null
    private var requestCode: Int = 0

    fun createGetUpAlarmManager(context: Context, requestCode: Int) {
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        this.requestCode = requestCode
    }
}
