package live.alist.mpv.ui.browser.folderlist

import androidx.navigation3.runtime.NavBackStack
import com.google.accompanist.permissions.PermissionState

// The class id picks which lambda body runs and how the captured value is cast.
class `FolderListScreen$$ExternalSyntheticLambda11`(obj: Any?, i: Int) : Function0<Any?> {
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: Any? = obj

    override fun invoke(): Any? {
        val i = `$r8$classId`
        val obj = `f$0`
        // Only id 0 casts the capture to a back stack. Any other id casts it to PermissionState,
        // which throws ClassCastException if it is not one.
        return when (i) {
            0 -> FolderListScreen.`$r8$lambda$qSNCvFd79SETbrcen_QiIdtqjmA`(obj as NavBackStack<*>)
            else -> FolderListScreen.`$r8$lambda$e8X08UIYjXpcPj__PkJM0M_XtiI`(obj as PermissionState)
        }
    }
}
