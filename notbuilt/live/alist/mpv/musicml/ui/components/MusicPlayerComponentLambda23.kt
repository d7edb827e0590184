/*
 * Acts as a two-argument function that casts one captured value to the type the chosen content
 * function needs. The classId decides both the function and the cast.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.Composer
import live.alist.mpv.musicml.localdata.data.search.SearchHistory
import live.alist.mpv.musicml.viewmodel.MusicPlayerViewModel
import live.alist.mpv.musicml.viewmodel.SnackBarPlayerViewModel

class MusicPlayerComponentLambda23(val captured: Any?, val classId: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The captured value must match the classId. For example, classId 1 needs a String and
        // classId 2 needs a SearchHistory. Any value other than 0, 1 or 2 expects a
        // SnackBarPlayerViewModel. A mismatch throws ClassCastException.
        when (this.classId) {
            0 -> return musicPlayerViewModelContent(this.captured as MusicPlayerViewModel, composer as Composer, changed as Int)
            1 -> return searchRecordTextContent(this.captured as String, composer as Composer, changed as Int)
            2 -> return searchHistoryItemContent(this.captured as SearchHistory, composer as Composer, changed as Int)
            else -> return snackBarPlayerViewModelContent(this.captured as SnackBarPlayerViewModel, composer as Composer, changed as Int)
        }
    }
}
