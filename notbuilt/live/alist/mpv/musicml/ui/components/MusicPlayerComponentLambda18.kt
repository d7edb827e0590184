/*
 * Acts as a two-argument function that passes the stored callback, the composer and the change
 * flags to one of two content functions.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.Composer

class MusicPlayerComponentLambda18(val classId: Int, val callback: Function0<*>) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (this.classId) {
            // A classId of 0 selects musicPlayerCallbackContent; every other value selects
            // selectSortCallbackContent.
            0 -> return musicPlayerCallbackContent(this.callback, composer as Composer, changed as Int)
            else -> return selectSortCallbackContent(this.callback, composer as Composer, changed as Int)
        }
    }
}
