/*
 * Lets one class serve as two four-argument composable bodies, each with two captured values.
 * invoke casts the scope, the value, the composer and the changed flags to the branch's types and
 * forwards them.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

// Shared four-argument composable lambda holder; classId selects which lambda body runs.
class AlbumInfoScreenLambda46(val slot0: Any?, val slot1: Any?, val classId: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, value: Any?, composer: Any?, changed: Any?): Any? {
        when (classId) {
            // classId 0 reads the value as a Boolean under an AnimatedContentScope. Any other
            // classId reads it as an Int under a LazyItemScope.
            0 -> return `$r8$lambda$_PtV1N3VGndLvBAC0dIASR0XHU4`(slot0 as AlbumInfoViewModel, slot1 as MusicDataTypeEnum, scope as AnimatedContentScope, value as Boolean, composer as Composer, changed as Int)
            else -> return `$r8$lambda$BJ799AweSEJmDgrWS8MgfdlMG_s`(slot0 as PagerState, slot1 as CoroutineScope, scope as LazyItemScope, value as Int, composer as Composer, changed as Int)
        }
    }
}
