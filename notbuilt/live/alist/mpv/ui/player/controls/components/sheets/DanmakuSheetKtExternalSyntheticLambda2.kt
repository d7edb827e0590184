/*
 * Holds the values a danmaku sheet composable captured and, when invoked with a composer and a
 * changed-flags value, passes all thirteen of them in order to danmakuSheetContent.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import live.alist.mpv.ui.player.PlayerViewModel

/**
 * Composable lambda of the danmaku sheet; hands its captured values together with the
 * composer to [danmakuSheetContent].
 */
class DanmakuSheetKtExternalSyntheticLambda2(
    @JvmField val `f$0`: Function0<Unit>,
    @JvmField val `f$1`: MutableState<*>,
    @JvmField val `f$2`: PlayerViewModel,
    @JvmField val `f$3`: SoftwareKeyboardController?,
    @JvmField val `f$4`: MutableState<*>,
    @JvmField val `f$5`: MutableState<*>,
    `f$6`: MutableState<*>,
    `f$7`: MutableState<*>,
    `f$8`: MutableState<*>,
    `f$9`: MutableState<*>,
    `f$10`: MutableState<*>,
    @JvmField val `f$11`: MutableState<*>,
    @JvmField val `f$12`: MutableState<*>,
) : Function2<Any?, Any?, Any?> {
    /**
     * Parameters f$6 to f$10 arrive as MutableState but are stored under the read-only State type;
     * each field still refers to the same object passed in.
     */
    @JvmField val `f$6`: State<*> = `f$6`
    @JvmField val `f$7`: State<*> = `f$7`
    @JvmField val `f$8`: State<*> = `f$8`
    @JvmField val `f$9`: State<*> = `f$9`
    @JvmField val `f$10`: State<*> = `f$10`

    /**
     * Both arguments come in untyped, so the casts to Composer and Int fail at runtime if the
     * caller passes null or another type.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        return danmakuSheetContent(
            `f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`,
            `f$10`, `f$11`, `f$12`, composer as Composer, changed as Int,
        )
    }
}
