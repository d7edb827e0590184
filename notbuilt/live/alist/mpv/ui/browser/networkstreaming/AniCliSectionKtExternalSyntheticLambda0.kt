/*
 * A zero-argument function object that stores two captured values and an integer classId. On each
 * call it casts those values to the parameter types of one of eleven targets in AniCliSectionKt,
 * NetworkBrowserScreenKt, NetworkBrowserScreen or NetworkStreamingScreenKt, then returns that
 * target's result. The caller picks the target at construction through classId. The first/second
 * pair must hold the types that branch casts to, or the call throws ClassCastException.
 */
package live.alist.mpv.ui.browser.networkstreaming

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import live.alist.mpv.domain.anicli.AniCliAnime
import live.alist.mpv.preferences.NetworkItemOrder
import live.alist.mpv.ui.browser.selection.SelectionManager

/**
 * first and second are typed Any? so one class can hold the captures of every branch. A null
 * capture passes each nullable cast and reaches the target as null.
 */
class AniCliSectionKtExternalSyntheticLambda0(
    val first: Any?,
    val second: Any?,
    val classId: Int
) : () -> Any? {
    /**
     * Returns whatever the selected target returns. Any classId outside 0 to 9, such as 10 or -1,
     * takes the last branch, which passes second (a MutableState) before first (a function).
     */
    override fun invoke(): Any? {
        // classId selects which captured lambda body this instance forwards to
        return when (classId) {
            0 -> AniCliSectionKt.`$r8$lambda$sjb_YtY7A61FufMihgLAr__ovmw`(
                first as Function1<*, *>?,
                second as AniCliAnime?
            )
            1 -> NetworkBrowserScreenKt.`$r8$lambda$pTliFumv_mBgMSJqUG_o7Jof1_A`(
                first as Function1<*, *>?,
                second as NetworkFileTypeFilter?
            )
            // Arguments go in reverse order here: second is passed as the String and first as the
            // function, so a caller must store the String in second.
            2 -> AniCliSectionKt.`$r8$lambda$LOxDEiAV3RZbqyng284lo7Z__WY`(
                second as String?,
                first as Function1<*, *>?
            )
            3 -> AniCliSectionKt.`$r8$lambda$dC8g5_QQQe1Xup7pbgigX0XZvE4`(
                first as SoftwareKeyboardController?,
                second as Function0<*>?
            )
            4 -> NetworkBrowserScreen.`$r8$lambda$7bc5xIpaJjAwQRGUlAj_WLPDjvs`(
                first as NetworkBrowserViewModel?,
                second as MutableState<*>?
            )
            5 -> NetworkBrowserScreen.`$r8$lambda$3N5QqPjTi_X0SPod8VYNukaz6fg`(
                first as NetworkBrowserViewModel?,
                second as NetworkBrowserScreen?
            )
            6 -> NetworkBrowserScreen.`$r8$lambda$6EeBWx_Bl9JTzrwoofVfnpdPFlc`(
                first as SelectionManager<*, *>?,
                second as NetworkBrowserViewModel?
            )
            7 -> NetworkBrowserScreenKt.`$r8$lambda$ZGNIEiM2MTMgda3g0t80G8ZnkVA`(
                first as List<*>?,
                second as LazyListState?
            )
            8 -> NetworkBrowserScreenKt.`$r8$lambda$EMq6NP_QsRylAasWZ2zTceqNjLM`(
                first as Function1<*, *>?,
                second as NetworkItemOrder?
            )
            9 -> NetworkStreamingScreenKt.`$r8$lambda$55xCON1lQbudorAqc2X8F_fh7A8`(
                first as Context?,
                second as MutableState<*>?
            )
            else -> NetworkStreamingScreenKt.`$r8$lambda$wuImHNGTzDtllmb2xpgg_ZOOCE4`(
                second as MutableState<*>?,
                first as Function1<*, *>?
            )
        }
    }
}
