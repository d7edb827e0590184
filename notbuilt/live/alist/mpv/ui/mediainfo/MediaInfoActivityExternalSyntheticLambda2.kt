/*
 * Serves as one shared two-argument function type for nine callers, picked by classId. It keeps
 * two untyped slots, item and action, plus a Boolean and a changed mask, and on each call casts
 * the slots to the types the chosen branch expects. The four secondary constructors only reorder
 * their parameters into the private primary layout, and one of them fixes classId to 3. Branches
 * 0, 5, 6 and 7 forward p2 and return whatever their helper returns. The rest ignore p2, call a
 * function directly with an adjusted mask, and return Unit.
 */
package live.alist.mpv.ui.mediainfo

import androidx.compose.foundation.text.selection.SimpleLayoutKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection
import com.welsavo.app.ui.screens.auth.SeverSwitchScreenKt
import com.welsavo.app.ui.screens.detail.DetailScreenKt
import java.io.Serializable
import live.alist.mpv.domain.danmu.dandanplay.dto.SearchAnimeEpisodes
import live.alist.mpv.musicml.entity.data.LrcEntryData
import live.alist.mpv.musicml.ui.components.SettingItemComponentKt
import live.alist.mpv.musicml.ui.components.lrc.LrcViewNewComposeKt
import live.alist.mpv.ui.player.controls.components.sheets.DanmakuSheetKt
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.ui.widget.popup.LibraryItemPopupKt

class MediaInfoActivityExternalSyntheticLambda2 private constructor(
    @JvmField val classId: Int,
    @JvmField val item: Any?,
    @JvmField val action: Any?,
    @JvmField val flag: Boolean,
    @JvmField val changed: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The ComposableLambdaImpl goes into item and the Function0 into action, which is the slot
     * order that branch 3 casts back.
     */
    constructor(flag: Boolean, function: Function0<*>?, impl: ComposableLambdaImpl?, changed: Int) :
        this(3, impl, function, flag, changed)

    /**
     * The comparable goes to item and the function to action. The caller's classId must name a
     * branch whose casts fit these types, because a non-null value of another type throws
     * ClassCastException in invoke.
     */
    constructor(comparable: Comparable<*>?, flag: Boolean, function: Function<*>?, changed: Int, classId: Int) :
        this(classId, comparable, function, flag, changed)

    /**
     * The same mapping applies here: the serializable goes to item and the other value to action.
     */
    constructor(flag: Boolean, serializable: Serializable?, other: Any?, changed: Int, classId: Int) :
        this(classId, serializable, other, flag, changed)

    /**
     * The first value goes into item and the second into action, so argument order, not type,
     * decides the slots.
     */
    constructor(changed: Int, classId: Int, first: Any?, second: Any?, flag: Boolean) :
        this(classId, first, second, flag, changed)

    // classId selects which captured lambda body runs.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This value is returned by the branches that call a function directly rather than
        // returning a helper's result.
        val unit = Unit
        return when (classId) {
            // Here p2 must be a non-null Int, otherwise the cast throws before the helper runs.
            0 -> {
                val activity = item as MediaInfoActivity?
                val function = action as Function0<*>?
                val composer = p1 as Composer?
                val intValue = p2 as Int
                MediaInfoActivity.`$r8$lambda$xsaxq3fb4t6R4rw5xgdnAkylhAA`(activity, function, flag, changed, composer, intValue)
            }
            1 -> {
                val modifier = item as Modifier?
                val function = action as Function0<*>?
                val composer = p1 as Composer?
                SimpleLayoutKt.SelectionHandleIcon(flag, function, modifier, composer, Updater.updateChangedFlags(changed or 1))
                unit
            }
            // Here item is read as a text direction and action as a selection manager, so the
            // caller must have stored them in that order.
            2 -> {
                val direction = item as ResolvedTextDirection?
                val manager = action as TextFieldSelectionManager?
                val composer = p1 as Composer?
                SimpleLayoutKt.TextFieldSelectionHandle(flag, direction, manager, composer, Updater.updateChangedFlags(changed or 1))
                unit
            }
            3 -> {
                val function = action as Function0<*>?
                val impl = item as ComposableLambdaImpl?
                val composer = p1 as Composer?
                SeverSwitchScreenKt.AmoledDialogFrame(flag, function, impl, composer, Updater.updateChangedFlags(changed or 1))
                unit
            }
            4 -> {
                val label = item as String?
                val value = action as String?
                val composer = p1 as Composer?
                DetailScreenKt.DetailInfoRow(label, value, flag, composer, Updater.updateChangedFlags(changed or 1))
                unit
            }
            // Unlike branches 1 to 4, this one forwards the raw Int from p2 and the unmodified
            // changed mask, leaving any flag handling to the helper.
            5 -> {
                val title = item as String?
                val function = action as Function1<*, *>?
                val composer = p1 as Composer?
                val intValue = p2 as Int
                SettingItemComponentKt.`$r8$lambda$iINXpzP_xLJgPi2LdgcKpYLjiBI`(title, flag, function, changed, composer, intValue)
            }
            6 -> {
                val data = item as LrcEntryData?
                val function = action as Function0<*>?
                val composer = p1 as Composer?
                val intValue = p2 as Int
                LrcViewNewComposeKt.`$r8$lambda$U5IhFLUa7n142rqOyD0WnHdCmtc`(data, flag, function, changed, composer, intValue)
            }
            7 -> {
                val episodes = item as SearchAnimeEpisodes?
                val function = action as Function0<*>?
                val composer = p1 as Composer?
                val intValue = p2 as Int
                DanmakuSheetKt.`$r8$lambda$eqPKf27zzDKVLkd1ATjI8GhO7rU`(episodes, function, flag, changed, composer, intValue)
            }
            else -> {
                val model = item as APlayerModel?
                val function = action as Function0<*>?
                val composer = p1 as Composer?
                LibraryItemPopupKt.LibraryItemDropdownMenu(flag, model, function, composer, Updater.updateChangedFlags(changed or 1))
                unit
            }
        }
    }
}
