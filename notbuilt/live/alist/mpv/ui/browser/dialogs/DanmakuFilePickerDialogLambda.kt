/*
 * Composable lambda object that picks one of three dialog content functions by classId and
 * forwards the context, dimension, composer and change flags to it.
 */
package live.alist.mpv.ui.browser.dialogs

import android.content.Context
import androidx.compose.runtime.Composer

internal class DanmakuFilePickerDialogLambda(
    private val classId: Int,
    private val context: Context,
    private val dimension: Float
) : (Composer, Int) -> Any {
    override fun invoke(composer: Composer, changed: Int): Any = when(classId) {
        0 -> dialogContent0(context, dimension, composer, changed)
        // Any classId other than 0 or 1 falls through to dialogContent2.
        1 -> dialogContent1(context, dimension, composer, changed)
        else -> dialogContent2(context, dimension, composer, changed)
    }
}
