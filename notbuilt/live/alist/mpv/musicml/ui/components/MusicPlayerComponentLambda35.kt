/*
 * Acts as a no-argument function that hides a bottom sheet, using the stored scope, sheet state
 * and main view model. The classId picks between the music player variant and the snackbar player
 * variant.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.MainViewModel

class MusicPlayerComponentLambda35(
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
    val mainViewModel: MainViewModel,
    val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (this.classId) {
            // A classId of 0 picks the music player variant; any other value picks the snackbar
            // one.
            0 -> return musicPlayerHideSheet(this.coroutineScope, this.sheetState, this.mainViewModel)
            else -> return snackBarPlayerHideSheet(this.coroutineScope, this.sheetState, this.mainViewModel)
        }
    }
}
