/*
 * Acts as a no-argument function that calls one of four controller functions, chosen by classId.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.common.music.MusicController

class MusicPlayerComponentLambda30(val controller: MusicController, val classId: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Values 0 to 2 are matched explicitly, and any other value goes to
        // snackBarPlayerCurrentPage.
        when (this.classId) {
            0 -> return musicPlayerControllerAction(this.controller)
            1 -> return snackBarPlayerControllerAction(this.controller)
            2 -> return snackBarPlayerPageCount(this.controller)
            else -> return snackBarPlayerCurrentPage(this.controller)
        }
    }
}
