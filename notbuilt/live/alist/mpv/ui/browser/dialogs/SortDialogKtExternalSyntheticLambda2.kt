/*
 * Holds one list and forwards it, along with a layout scope, a Composer and an Int, to one of
 * three scoped functions. Id 0 calls SortDialogKt with a FlowRowScope. Id 1 calls XyDropdownMenuKt
 * and any other id calls DeleteConfirmationDialogKt, both with a ColumnScope.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import live.alist.mpv.musicml.ui.popup.XyDropdownMenuKt

// Shared scoped composable lambda; `$r8$classId` selects which lambda body runs on the captured list.
class SortDialogKtExternalSyntheticLambda2(list: List<*>?, classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = classId

    @JvmField
    val `f$0`: List<*>? = list

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val list = `f$0`
        return when (`$r8$classId`) {
            // Here the Int is cast to a nullable Int, so a null third argument reaches the target
            // instead of throwing. A scope or composer of the wrong type still throws.
            0 -> SortDialogKt.`$r8$lambda$05pppaPj9XBIZ0_2NjTnYBMQQW8`(list, p1 as FlowRowScope?, p2 as Composer?,
                p3 as Int?)
            1 -> XyDropdownMenuKt.`$r8$lambda$o6rPMFxkdlyivMjLVeGxZwFBqUU`(list, p1 as ColumnScope?, p2 as Composer?,
                p3 as Int?)
            else -> DeleteConfirmationDialogKt.`$r8$lambda$R26JzWaj6HmmChQ1F5YjhWRVDyM`(list, p1 as ColumnScope?,
                p2 as Composer?, p3 as Int?)
        }
    }
}
