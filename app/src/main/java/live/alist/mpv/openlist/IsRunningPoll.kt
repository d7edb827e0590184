/*
 * Refreshes a Compose Boolean state from Alist.hasRunning() every 800 ms until the producing
 * coroutine is cancelled.
 */
package live.alist.mpv.openlist

import androidx.compose.runtime.ProduceStateScope
import com.ralnetra.android.alistlite.model.Alist
import kotlinx.coroutines.delay

suspend fun ProduceStateScope<Boolean>.pollRunning(alist: Alist) {
    while (true) {
        value = Alist.hasRunning()
        delay(800)
    }
}
