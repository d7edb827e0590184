/*
 * Keeps a context and forwards it, with the single argument, to one of three FolderListScreen
 * functions. The argument is cast by id: 0 expects a Video, 1 a String, and any other id a Uri. A
 * null or mismatched argument throws at call time.
 */
package live.alist.mpv.ui.browser.folderlist

import android.content.Context
import android.net.Uri
import live.alist.mpv.domain.media.model.Video

// The class id picks which lambda body runs with the captured context.
class `FolderListScreen$$ExternalSyntheticLambda20`(context: Context, i: Int) : Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: Context = context

    override fun invoke(obj: Any?): Any? {
        val i = `$r8$classId`
        val context = `f$0`
        return when (i) {
            0 -> FolderListScreen.`$r8$lambda$GcMi3_SKJ25JXdJWqxpw0_UPgC8`(context, obj as Video)
            1 -> FolderListScreen.`$r8$lambda$7jVMlNyTg6GAYHzhc_XWHCN1BzI`(context, obj as String)
            else -> FolderListScreen.`$r8$lambda$i_FEj_FaX9lnYaAN5jbbzGj4Jjo`(context, obj as Uri)
        }
    }
}
