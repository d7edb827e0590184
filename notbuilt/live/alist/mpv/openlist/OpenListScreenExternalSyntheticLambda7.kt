/*
 * Wraps one MutableState in a no-argument function whose lambdaId, fixed at construction, decides
 * what invoke does with that state. Most ids reset the state to false or null, flip it, or read it
 * as a Float, and the writes return Unit. Id 0 and ids 12 upward instead hand the state to a
 * helper on another screen and return that helper's result.
 */
package live.alist.mpv.openlist

import androidx.compose.runtime.MutableState

import com.cyveDex.ui.main.coupon.CouponWebViewActivityKt
import com.cyveDex.ui.main.progress.ProgressFragmentKt
import com.cyveDex.ui.main.video.VideoFragmentKt

import live.alist.mpv.musicml.ui.screens.AlbumInfoScreenKt
import live.alist.mpv.musicml.ui.screens.ArtistInfoScreenKt
import live.alist.mpv.musicml.ui.screens.ConnectionScreenKt
import live.alist.mpv.musicml.ui.screens.HomeScreenKt
import live.alist.mpv.musicml.ui.screens.InterfaceSettingScreenKt
import live.alist.mpv.musicml.ui.screens.SettingScreenKt

// Shared no-argument lambda over one state; lambdaId selects which body runs.
class OpenListScreenExternalSyntheticLambda7(
    val state: MutableState<Any?>,
    val lambdaId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Every id is handled. The fallback covers 29 and any other id not listed, calling
        // settingStateAction.
        return when (lambdaId) {
            0 -> OpenListScreen.handleStateChange(state)
            1 -> {
                state.value = false
                Unit
            }
            2 -> {
                state.value = null
                Unit
            }
            3 -> {
                // This toggle works only while the state holds a Boolean. Null or any other type
                // makes the cast throw.
                state.value = !(state.value as Boolean)
                Unit
            }
            4 -> {
                state.value = null
                Unit
            }
            5 -> {
                state.value = null
                Unit
            }
            // The state must hold a Number, which is converted to a Float. For example, an Int 3
            // is returned as 3.0f, and null fails the cast.
            6 -> (state.value as Number).toFloat()
            7 -> {
                state.value = false
                Unit
            }
            8 -> {
                state.value = false
                Unit
            }
            9 -> {
                state.value = false
                Unit
            }
            10 -> {
                state.value = false
                Unit
            }
            11 -> (state.value as Number).toFloat()
            12 -> CouponWebViewActivityKt.couponStateValue(state)
            13 -> ProgressFragmentKt.progressStateValue(state)
            14 -> ProgressFragmentKt.progressStateAction(state)
            15 -> VideoFragmentKt.videoStateValue(state)
            16 -> VideoFragmentKt.videoStateAction(state)
            17 -> AlbumInfoScreenKt.albumInfoStateValue(state)
            18 -> AlbumInfoScreenKt.albumInfoStateAction(state)
            19 -> AlbumInfoScreenKt.albumInfoStateCallback(state)
            20 -> ArtistInfoScreenKt.artistInfoStateValue(state)
            21 -> ConnectionScreenKt.connectionStateValue(state)
            22 -> ConnectionScreenKt.connectionStateAction(state)
            23 -> HomeScreenKt.homeStateValue(state)
            24 -> HomeScreenKt.homeStateAction(state)
            25 -> HomeScreenKt.homeStateCallback(state)
            26 -> InterfaceSettingScreenKt.interfaceSettingStateValue(state)
            27 -> InterfaceSettingScreenKt.interfaceSettingStateAction(state)
            28 -> SettingScreenKt.settingStateValue(state)
            else -> SettingScreenKt.settingStateAction(state)
        }
    }
}
