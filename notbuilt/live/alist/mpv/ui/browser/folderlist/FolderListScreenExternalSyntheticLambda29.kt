/*
 * Captures one MutableState and passes it, with the cast argument, to one of three
 * FolderListScreen functions. Id 0 casts the argument to String, while id 1 and any other id cast
 * it to Boolean.
 */
package live.alist.mpv.ui.browser.folderlist

import androidx.compose.runtime.MutableState

// The class id picks which lambda body updates the captured state.
class `FolderListScreen$$ExternalSyntheticLambda29`(mutableState: MutableState<*>, i: Int) : Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: MutableState<*> = mutableState

    override fun invoke(obj: Any?): Any? {
        val i = `$r8$classId`
        val mutableState = `f$0`
        return when (i) {
            0 -> FolderListScreen.`$r8$lambda$lhaByDGET3Qdo2IUpT_xhf7TO0o`(mutableState, obj as String)
            // This branch and the else branch share the Boolean cast, so a swap between ids 1 and
            // 2 goes unnoticed by the cast.
            1 -> FolderListScreen.`$r8$lambda$vaxgUuYMkhBANWRAVTWuk6s_ExU`(mutableState, obj as Boolean)
            else -> FolderListScreen.`$r8$lambda$i_o1NyNA2KWWN5sao8tOFhbW8aA`(mutableState, obj as Boolean)
        }
    }
}
