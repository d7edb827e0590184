/*
 * Restart lambda that recomposes a card. It captures a modifier, the current directory, entries
 * and last error strings, a hasEntries flag, an onCreate callback and two int flags. classId 0
 * calls restartCurrentDirCard, and any other value calls restartMemoryCard. Both get identical
 * arguments plus the Composer and int supplied at call time.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Shared recomposition lambda; [classId] selects which card is restarted. */
class ConnectionScreenLambda4(
    val modifier: Modifier,
    val currentDir: String,
    val entries: String,
    val lastError: String,
    val hasEntries: Boolean,
    val onCreate: Function0<*>,
    val flag: Int,
    val defaultFlag: Int,
    val classId: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                restartCurrentDirCard(modifier, currentDir, entries, lastError, hasEntries, onCreate, flag, defaultFlag, composer, intValue)
            }
            else -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                restartMemoryCard(modifier, currentDir, entries, lastError, hasEntries, onCreate, flag, defaultFlag, composer, intValue)
            }
        }
    }
}
