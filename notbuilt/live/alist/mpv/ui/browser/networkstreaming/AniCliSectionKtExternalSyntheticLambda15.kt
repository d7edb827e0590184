/*
 * A Compose content lambda that captures one AniCliUiState. On each call it passes the state, with
 * the scope, Composer and change flags, to one of three AniCliSectionKt targets chosen by classId.
 * Branch 0 expects a ColumnScope and the other branches expect a LazyItemScope, so instances built
 * with classId 1 or above belong inside lazy list items.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import live.alist.mpv.domain.anicli.AniCliUiState

class AniCliSectionKtExternalSyntheticLambda15(
    val state: AniCliUiState?,
    val classId: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Any classId other than 0 or 1, such as 2, selects the last target. changed must be a
     * non-null Int.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // classId selects which captured lambda body this instance forwards to
        return when (classId) {
            0 -> AniCliSectionKt.`$r8$lambda$u8qX_H_8QvZQaMDFlvj1AXSB_A0`(
                state,
                scope as ColumnScope?,
                composer as Composer?,
                changed as Int
            )
            1 -> AniCliSectionKt.`$r8$lambda$qMThIB2w6fybvJghPnF17n3sznw`(
                state,
                scope as LazyItemScope?,
                composer as Composer?,
                changed as Int
            )
            else -> AniCliSectionKt.`$r8$lambda$L_MYMIF0IH5tJlW6bVEouDTF8jE`(
                state,
                scope as LazyItemScope?,
                composer as Composer?,
                changed as Int
            )
        }
    }
}
