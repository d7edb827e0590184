package live.alist.mpv.presentation.crash

import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log

/**
 * Uncaught-exception handler: hands the exception's stack trace to [activityToBeLaunched]
 * (CrashActivity, which runs in its own ":crash" process) and ends the crashed process.
 */
class GlobalExceptionHandler(
    private val context: Context,
    private val activityToBeLaunched: Class<*>,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val intent = Intent(context, activityToBeLaunched).apply {
                putExtra(EXTRA_EXCEPTION, throwable.stackTraceToString())
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e("GlobalExceptionHandler", "Could not start the crash screen", e)
        }
        Process.killProcess(Process.myPid())
    }

    companion object {
        const val EXTRA_EXCEPTION = "exception"
    }
}
