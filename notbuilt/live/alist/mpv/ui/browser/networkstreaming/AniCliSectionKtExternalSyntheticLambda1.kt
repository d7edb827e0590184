/*
 * A three-argument function object shaped like a Compose content lambda: it takes a scope, a
 * Composer and an Int of change flags. It adds two captured values and one captured function, then
 * forwards all six to one of four targets in AniCliSectionKt, NetworkBrowserScreenKt or
 * NetworkStreamingScreenKt, picked by classId. Each branch casts scope to a different receiver
 * type, so an instance must be invoked from the matching layout scope.
 */
package live.alist.mpv.ui.browser.networkstreaming

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import live.alist.mpv.domain.anicli.AniCliAnime
import live.alist.mpv.domain.anicli.AniCliUiState
import live.alist.mpv.preferences.NetworkItemOrder

class AniCliSectionKtExternalSyntheticLambda1(
    val first: Any?,
    val second: Any?,
    val function: Function1<*, *>?,
    val classId: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * changed is cast to a non-nullable Int, so a null or non-Int value throws before any target
     * runs. function is forwarded without a cast in every branch. Every classId other than 0, 1
     * and 2 reaches the ColumnScope target.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // classId selects which captured lambda body this instance forwards to
        return when (classId) {
            0 -> AniCliSectionKt.`$r8$lambda$IQ0FMvGQ36xP3_yjWgU0Oc3pqss`(
                first as AniCliUiState?,
                second as AniCliAnime?,
                function,
                scope as AnimatedVisibilityScope?,
                composer as Composer?,
                changed as Int
            )
            1 -> NetworkBrowserScreenKt.`$r8$lambda$dFYC1k4UokHlD3oyRVk2qntmFzw`(
                first as List<*>?,
                second as Set<*>?,
                function,
                scope as FlowRowScope?,
                composer as Composer?,
                changed as Int
            )
            2 -> NetworkBrowserScreenKt.`$r8$lambda$v6KiSrJM9FR8WcB7LrVay1wQmFE`(
                first as List<*>?,
                second as NetworkItemOrder?,
                function,
                scope as SingleChoiceSegmentedButtonRowScope?,
                composer as Composer?,
                changed as Int
            )
            else -> NetworkStreamingScreenKt.`$r8$lambda$G08aUPcbp_UMf3nZswvgulz6yB8`(
                first as MutableState<*>?,
                second as Context?,
                function,
                scope as ColumnScope?,
                composer as Composer?,
                changed as Int
            )
        }
    }
}
