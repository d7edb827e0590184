/*
 * A Compose content lambda with two constructors, each of which fixes classId and fills the same
 * nine untyped slots with a different set of captures. Invoking it casts those slots back to the
 * types of the branch that constructor chose. It then calls either an AniCliSectionKt target or a
 * PlayerControlsPreferencesScreen target, with the scope, Composer and change flags appended. The
 * pairing between constructor and branch is what keeps the casts valid.
 */
package live.alist.mpv.ui.browser.networkstreaming

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.ui.preferences.PlayerControlsPreferencesScreen

class AniCliSectionKtExternalSyntheticLambda2 : (Any?, Any?, Any?) -> Any? {
    /**
     * Set only by the constructors: 1 by the preferences-based one and 0 by the other. invoke
     * treats every value except 0 as the PlayerControlsPreferencesScreen branch.
     */
    val classId: Int
    /**
     * Slots third to ninth are shared by both layouts. For example, third holds an
     * AppearancePreferences under classId 1 but a String under classId 0, and the other slots vary
     * the same way.
     */
    val third: Any?
    val flag: Boolean
    val items: List<*>?
    val fourth: Any?
    val eighth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val ninth: Any?

    constructor(
        preferences: AppearancePreferences?,
        flag: Boolean,
        items: List<*>?,
        state: State<*>?,
        playerPreferences: PlayerPreferences?,
        playerState: State<*>?,
        firstState: MutableState<*>?,
        secondState: MutableState<*>?,
        context: Context?
    ) {
        classId = 1
        third = preferences
        this.flag = flag
        this.items = items
        fourth = state
        // playerPreferences goes to eighth and playerState to fifth, out of argument order. invoke
        // reads them back from those same slots, so moving one assignment without the matching
        // cast would make the call throw ClassCastException.
        eighth = playerPreferences
        fifth = playerState
        sixth = firstState
        seventh = secondState
        ninth = context
    }

    /**
     * flag and items are typed fields, so they pass straight through. Only the slot values and the
     * three call arguments are cast, and changed must be a non-null Int.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // classId selects which captured lambda body this instance forwards to
        return when (classId) {
            0 -> AniCliSectionKt.`$r8$lambda$UrYTjNIdA30YTm3BFRsldEEHiVw`(
                flag,
                items,
                third as String?,
                fourth as String?,
                fifth as CoroutineScope?,
                sixth as SheetState?,
                seventh as Function2<*, *, *>?,
                eighth as String?,
                ninth as Function0<*>?,
                scope as ColumnScope?,
                composer as Composer?,
                changed as Int
            )
            else -> PlayerControlsPreferencesScreen.`$r8$lambda$LGeqTPs8lZXeZUQHxMkyymUwE_k`(
                third as AppearancePreferences?,
                flag,
                items,
                fourth as State<*>?,
                eighth as PlayerPreferences?,
                fifth as State<*>?,
                sixth as MutableState<*>?,
                seventh as MutableState<*>?,
                ninth as Context?,
                scope as ColumnScope?,
                composer as Composer?,
                changed as Int
            )
        }
    }

    constructor(
        flag: Boolean,
        items: List<*>?,
        text: String?,
        secondText: String?,
        coroutineScope: CoroutineScope?,
        sheetState: SheetState?,
        function: Function2<*, *, *>?,
        thirdText: String?,
        action: Function0<*>?
    ) {
        // With this constructor, fourth holds a String and fifth a CoroutineScope, matching the
        // casts in branch 0.
        classId = 0
        this.flag = flag
        this.items = items
        third = text
        fourth = secondText
        fifth = coroutineScope
        sixth = sheetState
        seventh = function
        eighth = thirdText
        ninth = action
    }
}
