/*
 * Adapts six composable bodies to the two-argument Function2 shape. invoke receives the composer
 * and the changed flags, casts the three captured slots to the types that the branch for classId
 * expects, and forwards everything to that branch's function. The creator must put each value in
 * the slot its classId reads, because the same type sits in different slots across branches. For
 * example, a CoroutineScope is slot2 for classId 1 and 5, slot1 for classId 3, and slot0 for
 * classId 4.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation3.runtime.NavBackStack
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel
import live.alist.mpv.musicml.viewmodel.CacheLimitViewModel
import live.alist.mpv.musicml.viewmodel.CustomLyricsViewModel
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel
import live.alist.mpv.musicml.viewmodel.StreamingQualityViewModel

// Shared composable lambda holder with three captured values; classId selects which lambda body runs.
class AlbumInfoScreenLambda15(val slot0: Any?, val slot1: Any?, val slot2: Any?, val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * composer and changed arrive untyped and are cast to Composer and Int in every branch. A
     * value of the wrong type in any slot or argument fails at its cast, before the body runs.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val captured2 = slot2
        val captured1 = slot1
        val captured0 = slot0
        when (classId) {
            0 -> return `$r8$lambda$g0gY30Axyzly3Kxx_Wc9eAXil2I`(captured0 as State<*>, captured1 as AlbumInfoViewModel, captured2 as MusicDataTypeEnum, composer as Composer, changed as Int)
            1 -> return `$r8$lambda$R0ddZq6gZs2Dzm1D5QKJrcnHKGs`(captured0 as PaddingValues, captured1 as CacheLimitViewModel, captured2 as CoroutineScope, composer as Composer, changed as Int)
            2 -> return `$r8$lambda$YWxq_X56GYKyqJdP_N2DGdyj8E4`(captured0 as PaddingValues, captured1 as CustomLyricsViewModel, captured2 as Context, composer as Composer, changed as Int)
            3 -> return `$r8$lambda$GGMbbKDalxFizF68J_1nGhjsZec`(captured0 as NavBackStack<*>, captured1 as CoroutineScope, captured2 as CustomLyricsViewModel, composer as Composer, changed as Int)
            4 -> return `$r8$lambda$DbqecgAGhKuZjrYH79aphZz7bSo`(captured0 as CoroutineScope, captured1 as InterfaceSettingViewModel, captured2 as MutableState<*>, composer as Composer, changed as Int)
            else -> return `$r8$lambda$yfvZpqppvQny_5eQjtJCcMr9r9E`(captured0 as PaddingValues, captured1 as StreamingQualityViewModel, captured2 as CoroutineScope, composer as Composer, changed as Int)
        }
    }
}
