/*
 * A Compose content lambda that captures a single value and passes it, with the scope, Composer
 * and change flags, to one of four targets chosen by classId. Branch 0 calls AniCliSectionKt with
 * an AniCliStreamLink inside a ColumnScope. The rest call NetworkStreamingScreen inside a
 * LazyItemScope, with a MutableState, a Context or a NavBackStack as the capture.
 */
package live.alist.mpv.ui.browser.networkstreaming

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.NavBackStack
import live.alist.mpv.domain.anicli.AniCliStreamLink

class AniCliSectionKtExternalSyntheticLambda5(
    val value: Any?,
    val classId: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Any classId above 2, such as 3 or 7, selects the NavBackStack branch. changed must be a
     * non-null Int in every branch.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // classId selects which captured lambda body this instance forwards to
        return when (classId) {
            0 -> AniCliSectionKt.`$r8$lambda$3ohHYkbG_ik8_eIAew90_l3n9R4`(
                value as AniCliStreamLink?,
                scope as ColumnScope?,
                composer as Composer?,
                changed as Int
            )
            1 -> NetworkStreamingScreen.`$r8$lambda$gh3uAecAsukOiwt_OJ17vY3EevE`(
                value as MutableState<*>?,
                scope as LazyItemScope?,
                composer as Composer?,
                changed as Int
            )
            2 -> NetworkStreamingScreen.`$r8$lambda$sPCiVvb6fQ9eml4yY6HM3O3_GmY`(
                value as Context?,
                scope as LazyItemScope?,
                composer as Composer?,
                changed as Int
            )
            else -> NetworkStreamingScreen.`$r8$lambda$eoTk5lohNqBInN99v3bNjxvS7_8`(
                value as NavBackStack<*>?,
                scope as LazyItemScope?,
                composer as Composer?,
                changed as Int
            )
        }
    }
}
