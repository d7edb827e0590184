/*
 * Acts as a two-argument function that passes the stored controller and integer value, together
 * with the composer and change flags, to one of two content functions.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.Composer
import live.alist.mpv.musicml.common.music.MusicController

class MusicPlayerComponentLambda27(val controller: MusicController, val value: Int, val classId: Int) :
    Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Only 0 selects musicPlayerControllerContent; all other values select the snackbar
        // variant.
        when (this.classId) {
            0 -> return musicPlayerControllerContent(this.controller, this.value, composer as Composer, changed as Int)
            else -> return snackBarPlayerControllerContent(this.controller, this.value, composer as Composer, changed as Int)
        }
    }
}
