/*
 * A two-argument function object that joins two captured values with its two call arguments and
 * forwards all four to one of four targets chosen by classId. In branches 0 and 1 and in the last
 * branch, the arguments are a Composer and an Int of change flags, so those instances act as
 * composable content. Branch 2 instead takes a NetworkFile and a List.
 */
package live.alist.mpv.ui.browser.networkstreaming

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.NavBackStack
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.ui.browser.selection.SelectionManager

class AniCliSectionKtExternalSyntheticLambda31(
    val first: Any?,
    val second: Any?,
    val classId: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(argument: Any?, secondArgument: Any?): Any? {
        // classId selects which captured lambda body this instance forwards to
        return when (classId) {
            0 -> AniCliSectionKt.`$r8$lambda$qY9R0aempOjeN4LL4ERXWWSWVqk`(
                first as String?,
                second as Function1<*, *>?,
                argument as Composer?,
                secondArgument as Int
            )
            1 -> NetworkBrowserScreen.`$r8$lambda$J_BToCs8fR_8_Lezr7ayQ6c1wnU`(
                first as NetworkFile?,
                second as MutableState<*>?,
                argument as Composer?,
                secondArgument as Int
            )
            // Here secondArgument is cast to a nullable List rather than Int, so null is accepted
            // in this branch while the others throw on a null second argument.
            2 -> NetworkBrowserScreen.`$r8$lambda$TfVdECLJpfs_MvTI6Ndgs0EWoSs`(
                first as SelectionManager<*, *>?,
                second as NetworkBrowserViewModel?,
                argument as NetworkFile?,
                secondArgument as List<*>?
            )
            else -> NetworkStreamingScreen.`$r8$lambda$2QsrY_wO7JzOyGClLkM4mmRZAbo`(
                first as Context?,
                second as NavBackStack<*>?,
                argument as Composer?,
                secondArgument as Int
            )
        }
    }
}
