/*
 * A zero-argument function object with one captured value whose type depends on classId. 0 expects
 * a function for AniCliSectionKt, 1 a NetworkBrowserViewModel for NetworkBrowserScreen, and any
 * other value a LazyListState for NetworkBrowserScreenKt.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.foundation.lazy.LazyListState

class AniCliSectionKtExternalSyntheticLambda21(
    val value: Any?,
    val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // classId selects which captured lambda body this instance forwards to
        return when (classId) {
            0 -> AniCliSectionKt.`$r8$lambda$PGLyVYx4iD7oFsMnYZ2aoLxPge4`(
                value as Function1<*, *>?
            )
            1 -> NetworkBrowserScreen.`$r8$lambda$QCwORT88yuypP3eFt60QrTVlBFY`(
                value as NetworkBrowserViewModel?
            )
            else -> NetworkBrowserScreenKt.`$r8$lambda$9_D5dOwlVOkxACsSKM8FJhYiULI`(
                value as LazyListState?
            )
        }
    }
}
