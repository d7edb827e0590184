package remix.myplayer.util.ext

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/** Launches [block]; a failure of it is logged instead of ending the scope. */
fun CoroutineScope.tryLaunch(block: suspend () -> Unit): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("tryLaunch", e)
    }
}
