/*
 * Packs two captured values into a no-argument function object, so one class can serve as many
 * different zero-parameter callbacks across the screens package. The id is fixed at construction
 * and picks which screen helper invoke calls. Only then are first and second cast to the types
 * that helper expects. Both fields are typed Any?, so a mismatch between id and the stored values
 * surfaces as a ClassCastException at call time, not at construction. A null in either field
 * passes the nullable casts and reaches the helper as null.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel
import live.alist.mpv.musicml.viewmodel.ArtistViewModel
import live.alist.mpv.musicml.viewmodel.ConnectionConfigInfoViewModel
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel
import live.alist.mpv.musicml.viewmodel.CustomLyricsViewModel
import live.alist.mpv.musicml.viewmodel.DownloadViewModel
import live.alist.mpv.musicml.viewmodel.HomeViewModel
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel
import live.alist.mpv.musicml.viewmodel.MemoryManagementViewModel
import live.alist.mpv.musicml.viewmodel.MusicViewModel
import live.alist.mpv.musicml.viewmodel.ProxyConfigViewModel
import live.alist.mpv.musicml.viewmodel.SearchViewModel

class HomeScreenKtExternalSyntheticLambda18(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    // Selects which lambda body this instance runs
    @JvmField val id: Int
) : Function0<Any?> {
    /**
     * Ids 0 through 22 each name one helper, and any other value, negatives included, runs the
     * SearchScreenKt helper; the helper's return value is handed back unchanged.
     */
    override fun invoke(): Any? {
        val result: Any?
        when (id) {
            // Ids 0 and 15 both call into HomeScreenKt: 0 pairs a CoroutineScope with the
            // HomeViewModel, while 15 pairs a Navigator with a MutableState.
            0 -> result = HomeScreenKt.`$r8$lambda$q_Y_eDGncn_g5t_aS1hCDGrETjU`(first as CoroutineScope?, second as HomeViewModel?)
            // Ids 1 to 6 all target AlbumInfoScreenKt but read first and second as different
            // types, so an instance built with id 3 must hold an AlbumInfoViewModel and an
            // XyMusic.
            1 -> result = AlbumInfoScreenKt.`$r8$lambda$4I4ND5DUprqUd0IdO8sfp8GYiWg`(first as Function0<*>?, second as Function1<*, *>?)
            2 -> result = AlbumInfoScreenKt.`$r8$lambda$qDCR_AHIbDaSoFQffST6l5gg__E`(first as CoroutineScope?, second as XyMusic?)
            3 -> result = AlbumInfoScreenKt.`$r8$lambda$RJw2v3oRoCMR4Ld197UB_dKBIRc`(first as AlbumInfoViewModel?, second as XyMusic?)
            4 -> result = AlbumInfoScreenKt.`$r8$lambda$AdK_EDlNWr2Tw2iDq1rv9da4j6k`(first as String?, second as MusicDataTypeEnum?)
            5 -> result = AlbumInfoScreenKt.`$r8$lambda$vxsGavNp173gl9mUeASxkcc3jbM`(first as AlbumInfoViewModel?, second as Function0<*>?)
            6 -> result = AlbumInfoScreenKt.`$r8$lambda$xsxe0J2cGN_jUgKGlCvXSmNJeT8`(first as AlbumInfoViewModel?, second as LazyPagingItems<*>?)
            // Ids 7 and 8 go to ArtistInfoScreenKt, and id 7 expects two function objects rather
            // than a model.
            7 -> result = ArtistInfoScreenKt.`$r8$lambda$sV7vzs90P12jBJ2vlThbbuwK2Rk`(first as Function0<*>?, second as Function0<*>?)
            8 -> result = ArtistInfoScreenKt.`$r8$lambda$kAWMsc5jo3dyO7N6E2zKsp5qdeo`(first as ArtistInfoViewModel?, second as XyMusic?)
            9 -> result = ArtistScreenKt.`$r8$lambda$NWHNi0JNtjoeJa1WgrbpQWHQ3_o`(first as CoroutineScope?, second as ArtistViewModel?)
            10 -> result = ConnectionConfigInfoScreenKt.`$r8$lambda$aOLwCEFiPudLbRfR6dO6ZHUdYrE`(first as CoroutineScope?, second as ConnectionConfigInfoViewModel?)
            11 -> result = ConnectionScreenKt.`$r8$lambda$elOUf4TprmclaQm3vSvfEjKVGrw`(first as ConnectionViewModel?, second as Navigator?)
            // Ids 11 and 12 share a ConnectionViewModel in first but differ in second: a Navigator
            // for 11, a MutableState for 12.
            12 -> result = ConnectionScreenKt.`$r8$lambda$dLd_NVFTOt5MxRTbDwMcYO_31xw`(first as ConnectionViewModel?, second as MutableState<*>?)
            13 -> result = CustomApiScreenKt.`$r8$lambda$unPttWIrV4gm01xI7Iv9K0JyI0w`(first as CoroutineScope?, second as CustomLyricsViewModel?)
            14 -> result = DownloadScreenKt.`$r8$lambda$_lkTZNkhheKsACt_ERFtz29v7zI`(first as DownloadViewModel?, second as String?)
            15 -> result = HomeScreenKt.`$r8$lambda$UfCLntuwVuUO1Vq1ND3aQWWZ3Ho`(first as Navigator?, second as MutableState<*>?)
            16 -> result = InterfaceSettingScreenKt.`$r8$lambda$9OvcBxKCFtWAXOyYwIVcTSJYrp0`(first as CoroutineScope?, second as InterfaceSettingViewModel?)
            // For id 17 the String comes first and the model second, the reverse of id 18, where
            // the model leads and a Context follows.
            17 -> result = MemoryManagementScreenKt.`$r8$lambda$JSfGAGxGjf0LzfMf2g6ofpzBGC4`(first as String?, second as MemoryManagementViewModel?)
            18 -> result = MemoryManagementScreenKt.`$r8$lambda$3cpOG5kgy2sW19AafvQvE_npZSs`(first as MemoryManagementViewModel?, second as Context?)
            // Ids 19 to 21 serve MusicScreenKt, and only id 20 puts the CoroutineScope in first.
            19 -> result = MusicScreenKt.`$r8$lambda$Xnr4qu9D_chWW_t_fWC8rO_LVpk`(first as MusicViewModel?, second as XyMusic?)
            20 -> result = MusicScreenKt.`$r8$lambda$RTOko5oHHR_bb_pnoulsbtFJb1k`(first as CoroutineScope?, second as MusicViewModel?)
            21 -> result = MusicScreenKt.`$r8$lambda$8S_Z9bH1QkBJrkFe__TG80RDugo`(first as MusicViewModel?, second as LazyPagingItems<*>?)
            22 -> result = ProxyConfigScreenKt.`$r8$lambda$BRTnj_k9HX8xGsDh7UDoYUpfn_A`(first as CoroutineScope?, second as ProxyConfigViewModel?)
            else -> result = SearchScreenKt.`$r8$lambda$zPEIQB_feZylGUFUzBIx_s6iNtg`(first as SearchViewModel?, second as MutableState<*>?)
        }
        return result
    }
}
