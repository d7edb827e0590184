/*
 * Acts as a no-argument function that calls one of two main view model functions, chosen by
 * classId.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.viewmodel.MainViewModel

class MusicPlayerComponentLambda6(val mainViewModel: MainViewModel, val classId: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (this.classId) {
            0 -> return musicPlayerMainViewModelAction(this.mainViewModel)
            else -> return musicPlayerMainViewModelDismiss(this.mainViewModel)
        }
    }
}
