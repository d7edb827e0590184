package live.alist.mpv.openlist

import android.content.Context
import android.content.Intent

import com.ralnetra.android.alistlite.model.Alist
import com.ralnetra.android.alistlite.service.AlistService

import kotlinx.coroutines.delay

// Starts the Alist service unless it is already running, then polls until it runs or the timeout passes.
internal suspend fun startAlistService(alist: Alist, context: Context) {
    // Returns early so a running service never gets a second startup intent.
    if (Alist.hasRunning()) return
    context.startForegroundService(
        Intent(context, AlistService::class.java).apply {
            action = "com.ralnetra.android.alistlite.ACTION_STARTUP"
        }
    )

    // Polls every 200 ms for at most 10 s (50 checks), then returns whether or not it started.
    var elapsedTimeMilli = 0
    val timeoutMilli = 10_000
    val stepMilli = 200

    while (elapsedTimeMilli < timeoutMilli) {
        if (Alist.hasRunning()) {
            break
        }
        delay(stepMilli.toLong())
        elapsedTimeMilli += stepMilli
    }
}
