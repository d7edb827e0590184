/*
 * Packs three different three-argument callbacks into one class: one run in a
 * SingleChoiceSegmentedButtonRowScope and two run in a RowScope. Each constructor stores its
 * values in the shared slots and sets the id itself, so callers never pass an id. The constructor
 * is chosen by the order of the argument types. invoke casts the untyped slots back to the types
 * that constructor stored, then forwards them with the scope, Composer and Int it receives to
 * SortDialogKt, BreadcrumbNavigationKt or MoreSheetKt.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import live.alist.mpv.domain.browser.PathComponent
import live.alist.mpv.ui.browser.filesystem.BreadcrumbNavigationKt
import live.alist.mpv.ui.player.controls.components.sheets.MoreSheetKt

// Shared scoped composable lambda; each constructor fixes `$r8$classId` and the captured values.
class SortDialogKtExternalSyntheticLambda15 : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int

    /**
     * Holds a List for ids 0 and 1 and a MutableState for id 2, so its type depends on the id.
     */
    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$1`: Int

    /**
     * Holds a Function1 for ids 0 and 2 and a PathComponent for id 1.
     */
    @JvmField
    val `f$2`: Any?

    constructor(index: Int, list: List<*>?, function: Function1<*, *>?) {
        `$r8$classId` = 0
        `f$0` = list
        `f$1` = index
        `f$2` = function
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val first = `f$0`
        val third = `f$2`
        // Each branch's casts mirror what the matching constructor stored. The id and the slot
        // types stay paired only because the constructors set them together. In every branch a
        // null p3 fails the non-null Int cast.
        return when (`$r8$classId`) {
            0 -> {
                val list = first as List<*>?
                val function = third as Function1<*, *>?
                val scope = p1 as SingleChoiceSegmentedButtonRowScope?
                val composer = p2 as Composer?
                val intValue = p3 as Int
                SortDialogKt.`$r8$lambda$y6nFsHOByxQVRDChNzEgL0CUUKc`(list, `f$1`, function, scope, composer,
                    intValue)
            }
            1 -> {
                val component = third as PathComponent?
                val list = first as List<*>?
                val scope = p1 as RowScope?
                val composer = p2 as Composer?
                val intValue = p3 as Int
                BreadcrumbNavigationKt.`$r8$lambda$dLsXX_oTibToBMMKun5ixW0U6T8`(component, `f$1`, list, scope,
                    composer, intValue)
            }
            else -> {
                val function = third as Function1<*, *>?
                val state = first as MutableState<*>?
                val scope = p1 as RowScope?
                val composer = p2 as Composer?
                val intValue = p3 as Int
                MoreSheetKt.`$r8$lambda$Unr8Mpv31WKpWmuGr3u872iZhu8`(`f$1`, function, state, scope, composer,
                    intValue)
            }
        }
    }

    constructor(state: MutableState<*>?, function: Function1<*, *>?, index: Int) {
        `$r8$classId` = 2
        `f$1` = index
        `f$2` = function
        `f$0` = state
    }

    constructor(component: PathComponent?, index: Int, list: List<*>?) {
        `$r8$classId` = 1
        `f$2` = component
        `f$1` = index
        `f$0` = list
    }
}
