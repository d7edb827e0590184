/*
 * Lets six composable callbacks share one Function2 class. These callbacks call into SortDialogKt,
 * SeasonCardKt, AniCliSectionKt, VideoSettingsFilterPresetsCardKt, PlaylistSheetKt and
 * PlayerButtonChipKt. Each of the six constructors sets its own id, puts its Boolean in f$0,
 * spreads its four object arguments over the untyped slots f$1 to f$4, and ends with changed in
 * f$5 and defaults in f$6. invoke casts the untyped slots back according to the id, adds the
 * Composer it receives, and calls the target. The slot layout in a constructor and in its branch
 * must be changed together, because a mismatch only surfaces as a cast failure when invoke runs.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import coil3.ImageLoader
import com.welsavo.app.ui.screens.detail.SeasonCardKt
import live.alist.mpv.domain.anicli.AniCliAnime
import live.alist.mpv.preferences.PlayerButton
import live.alist.mpv.ui.browser.networkstreaming.AniCliSectionKt
import live.alist.mpv.ui.player.controls.components.panels.VideoSettingsFilterPresetsCardKt
import live.alist.mpv.ui.player.controls.components.sheets.PlaylistItem
import live.alist.mpv.ui.player.controls.components.sheets.PlaylistSheetKt
import live.alist.mpv.ui.preferences.components.PlayerButtonChipKt

// Shared composable-restart lambda; each constructor fixes `$r8$classId` and the captured values.
class SortDialogKtExternalSyntheticLambda16 : Function2<Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int

    /**
     * Holds a String for ids 0 to 3, an ImageLoader for id 4 and a Function0 for id 5.
     */
    @JvmField
    val `f$2`: Any?

    @JvmField
    val `f$1`: Any?

    @JvmField
    val `f$3`: Any?

    @JvmField
    val `f$0`: Boolean

    /**
     * Holds a Modifier for ids 0, 2, 3 and 4 and a Color for ids 1 and 5.
     */
    @JvmField
    val `f$4`: Any?

    @JvmField
    val `f$5`: Int

    /**
     * The defaults value is passed unchanged by every branch. f$5, the changed value, is altered
     * only in the id 1 branch.
     */
    @JvmField
    val `f$6`: Int

    /**
     * Only this constructor yields id 1. It is also the only one whose branch ignores the Int
     * passed to invoke.
     */
    constructor(label: String?, icon: ImageVector?, count: Int?, flag: Boolean, color: Color?, changed: Int,
        defaults: Int) {
        `$r8$classId` = 1
        `f$2` = label
        `f$1` = icon
        `f$3` = count
        `f$0` = flag
        `f$4` = color
        `f$5` = changed
        `f$6` = defaults
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val fifth = `f$4`
        val fourth = `f$3`
        val third = `f$2`
        val second = `f$1`
        return when (`$r8$classId`) {
            0 -> {
                // Id 0 is the only case where f$1 holds a Function1. Every other id keeps a
                // Function0 or a non-function value there.
                val function = second as Function1<*, *>?
                val text = third as String?
                val otherText = fourth as String?
                val modifier = fifth as Modifier?
                val composer = p1 as Composer?
                val intValue = p2 as Int
                SortDialogKt.`$r8$lambda$hhFX1hpsBPLyuEeN0euIFhngMjU`(`f$0`, function, text, otherText, modifier,
                    `f$5`, `f$6`, composer, intValue)
            }
            1 -> {
                val label = third as String?
                val icon = second as ImageVector?
                val count = fourth as Int?
                val color = fifth as Color?
                val composer = p1 as Composer?
                val updateChangedFlags = Updater.updateChangedFlags(`f$5` or 1)
                SeasonCardKt.CapabilityBadge_M8YrEPQ(label, icon, count, `f$0`, color, composer, updateChangedFlags,
                    `f$6`)
                // The badge call's result is dropped, so this branch returns Unit. The other
                // branches return whatever their target returns.
                Unit
            }
            2 -> {
                val anime = second as AniCliAnime?
                val text = third as String?
                val modifier = fifth as Modifier?
                val function = fourth as Function0<*>?
                val composer = p1 as Composer?
                val intValue = p2 as Int
                // The Boolean's position differs between targets: ids 2, 3 and 5 pass it second,
                // ids 1 and 4 fourth, and id 0 first. Any reordering must follow each target's own
                // position.
                AniCliSectionKt.`$r8$lambda$BdrnEQyYpK6X72drK3_OeT6jlOc`(anime, `f$0`, text, modifier, function,
                    `f$5`, `f$6`, composer, intValue)
            }
            3 -> {
                val text = third as String?
                val function = second as Function0<*>?
                val otherFunction = fourth as Function0<*>?
                val modifier = fifth as Modifier?
                val composer = p1 as Composer?
                val intValue = p2 as Int
                VideoSettingsFilterPresetsCardKt.`$r8$lambda$rGHxv0itSLFW4JS74ECw8nQgyt0`(text, `f$0`, function,
                    otherFunction, modifier, `f$5`, `f$6`, composer, intValue)
            }
            4 -> {
                val item = second as PlaylistItem?
                val loader = third as ImageLoader?
                val function = fourth as Function0<*>?
                val modifier = fifth as Modifier?
                val composer = p1 as Composer?
                val intValue = p2 as Int
                // The ImageLoader from f$2 goes second here, before the Function0 from f$3 and the
                // Boolean.
                PlaylistSheetKt.`$r8$lambda$xpwb9YvDRRi_PQkJLVhCA07Rklc`(item, loader, function, `f$0`, modifier,
                    `f$5`, `f$6`, composer, intValue)
            }
            else -> {
                val button = second as PlayerButton?
                val function = third as Function0<*>?
                val icon = fourth as ImageVector?
                val color = fifth as Color?
                val composer = p1 as Composer?
                val intValue = p2 as Int
                PlayerButtonChipKt.`$r8$lambda$aVACa7CnPreEDuJ8tv0ZlxLIeS4`(button, `f$0`, function, icon,
                    color, `f$5`, `f$6`, composer, intValue)
            }
        }
    }

    /**
     * Yields id 3. Its two Function0 arguments go to f$1 and f$3 in argument order, and invoke
     * hands them on in that same order.
     */
    constructor(text: String?, flag: Boolean, function: Function0<*>?, otherFunction: Function0<*>?,
        modifier: Modifier?, changed: Int, defaults: Int) {
        `$r8$classId` = 3
        `f$2` = text
        `f$0` = flag
        `f$1` = function
        `f$3` = otherFunction
        `f$4` = modifier
        `f$5` = changed
        `f$6` = defaults
    }

    /**
     * Yields id 2. The Function0 lands in f$3 and the Modifier in f$4, which is the reverse of
     * their order in the parameter list.
     */
    constructor(anime: AniCliAnime?, flag: Boolean, text: String?, modifier: Modifier?,
        function: Function0<*>?, changed: Int, defaults: Int) {
        `$r8$classId` = 2
        `f$1` = anime
        `f$0` = flag
        `f$2` = text
        `f$4` = modifier
        `f$3` = function
        `f$5` = changed
        `f$6` = defaults
    }

    /**
     * Yields id 5, the only case where f$2 holds a Function0 and f$3 an ImageVector.
     */
    constructor(button: PlayerButton?, flag: Boolean, function: Function0<*>?,
        icon: ImageVector?, color: Color?, changed: Int, defaults: Int) {
        `$r8$classId` = 5
        `f$1` = button
        `f$0` = flag
        `f$2` = function
        `f$3` = icon
        `f$4` = color
        `f$5` = changed
        `f$6` = defaults
    }

    /**
     * Yields id 4. The Boolean is the fourth parameter here, yet it is still stored in f$0.
     */
    constructor(item: PlaylistItem?, loader: ImageLoader?, function: Function0<*>?, flag: Boolean,
        modifier: Modifier?, changed: Int, defaults: Int) {
        `$r8$classId` = 4
        `f$1` = item
        `f$2` = loader
        `f$3` = function
        `f$0` = flag
        `f$4` = modifier
        `f$5` = changed
        `f$6` = defaults
    }

    /**
     * Yields id 0 and is the only constructor that takes the Boolean first. Its Function1
     * parameter separates it from the Function0-based constructors.
     */
    constructor(flag: Boolean, function: Function1<*, *>?, text: String?, otherText: String?,
        modifier: Modifier?, changed: Int, defaults: Int) {
        `$r8$classId` = 0
        `f$0` = flag
        `f$1` = function
        `f$2` = text
        `f$3` = otherText
        `f$4` = modifier
        `f$5` = changed
        `f$6` = defaults
    }
}
