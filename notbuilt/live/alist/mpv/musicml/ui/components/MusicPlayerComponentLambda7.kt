/*
 * Acts as a one-argument function that casts its input according to classId before calling a main
 * view model function.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.viewmodel.MainViewModel

class MusicPlayerComponentLambda7(val mainViewModel: MainViewModel, val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (this.classId) {
            // Only classId 0 treats the input as a Boolean. The other branches accept a Throwable
            // that may be null.
            0 -> return musicPlayerToggle(this.mainViewModel, value as Boolean)
            1 -> return musicBottomMenuOnCompletion(this.mainViewModel, value as Throwable?)
            2 -> return musicPlayerOnCompletion(this.mainViewModel, value as Throwable?)
            else -> return snackBarPlayerOnCompletion(this.mainViewModel, value as Throwable?)
        }
    }
}
