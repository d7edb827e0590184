/*
 * Applies a volume boost setting to mpv as its volume-max. Errors from mpv are logged rather than
 * thrown.
 */
package live.alist.mpv.ui.player

import android.util.Log
import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class VolumeMaxCollector(
    private val scope: CoroutineScope
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // For example, a value of 30 gives a max of 130, and a current volume of 150 is then
        // lowered to 130.
        val realMax = 100 + value.toInt()
        runCatching {
            MPVLib.setPropertyString("volume-max", realMax.toString())
            val currentVol = MPVLib.getPropertyInt("volume")
            // An unreadable volume counts as 100, so it is lowered only when the max drops below
            // 100.
            if ((currentVol ?: 100) > realMax) {
                MPVLib.setPropertyInt("volume", realMax)
            }
        }.onFailure {
            Log.e("PlayerViewModel", "Error setting volume-max: " + realMax, it)
        }
    }
}
