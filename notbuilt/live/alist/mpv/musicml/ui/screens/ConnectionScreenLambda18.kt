/*
 * Restart lambda that recomposes one of three text composables. It captures a modifier, account
 * text, onChange callback and two int flags, and receives the Composer and an int at call time.
 * classId 0 calls restartTextInput, 1 calls restartTextField, and any other value calls
 * restartTextEditor.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Shared recomposition lambda; [classId] selects which composable is restarted. */
class ConnectionScreenLambda18(
    val modifier: Modifier,
    val account: String,
    val onChange: Function1<*, *>,
    val flag: Int,
    val defaultFlag: Int,
    val classId: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // All three targets get the same captured arguments, and only classId decides which one
        // runs.
        return when (classId) {
            0 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                restartTextInput(modifier, account, onChange, flag, defaultFlag, composer, intValue)
            }
            1 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                restartTextField(modifier, account, onChange, flag, defaultFlag, composer, intValue)
            }
            else -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                restartTextEditor(modifier, account, onChange, flag, defaultFlag, composer, intValue)
            }
        }
    }
}
