/*
 * Stores three captured values and, when invoked with no arguments, runs one of ten screen
 * callbacks chosen by id. The primary constructor takes the values in scope, state, model order.
 * The secondary one takes scope, model, state and swaps the last two before storing them. Each
 * branch casts the fields to the types its own helper needs, so the field names fit only some
 * branches.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel
import live.alist.mpv.musicml.viewmodel.DailyRecommendViewModel
import live.alist.mpv.musicml.viewmodel.FavoriteViewModel
import live.alist.mpv.musicml.viewmodel.HomeViewModel
import live.alist.mpv.musicml.viewmodel.MusicViewModel

class HomeScreenKtExternalSyntheticLambda29(
    @JvmField val scope: Any?,
    @JvmField val state: Any?,
    @JvmField val model: Any?,
    // Selects which lambda body this instance runs
    @JvmField val id: Int
) : Function0<Any?> {

    // Shortcut for the home screen variant (id 7)
    constructor(scope: CoroutineScope?, model: HomeViewModel?, state: MutableState<*>?) : this(scope, state, model, 7)

    override fun invoke(): Any? {
        val result: Any?
        when (id) {
            // id 0 keeps a SheetState in scope and a String in state, so here the field names do
            // not describe the values they hold.
            0 -> result = HomeScreenKt.`$r8$lambda$B7L_9kk_BfRgtW9zpz4yW4fnbYE`(scope as SheetState?, state as String?, model as HomeViewModel?)
            // id 1 reads all three fields as LazyListState.
            1 -> result = `ArtistInfoScreenKt$ArtistInfoScreen$4$1`.`$r8$lambda$xztis0br4r8_k_IBgoktDAS0XUU`(scope as LazyListState?, state as LazyListState?, model as LazyListState?)
            2 -> result = ArtistInfoScreenKt.`$r8$lambda$uQcv16sO7DUJXoszvRbHtll1OLE`(scope as CoroutineScope?, state as ArtistInfoViewModel?, model as Function0<*>?)
            3 -> result = ConnectionScreenKt.`$r8$lambda$xJnz5uiGuYb9FfNd_oP3vGEF8eM`(scope as ConnectionViewModel?, state as DataSourceType?, model as MutableState<*>?)
            4 -> result = DailyRecommendScreenKt.`$r8$lambda$fK6M6m5_6IPY0sfSs8lK4wV2QRk`(scope as CoroutineScope?, state as DailyRecommendViewModel?, model as MutableState<*>?)
            5 -> result = DownloadScreenKt.`$r8$lambda$QPVeZzJu8YVjKTI_N364Djw7nG0`(scope as CoroutineScope?, state as XyDownload?, model as Function2<*, *, *>?)
            6 -> result = FavoriteScreenKt.`$r8$lambda$T_GqZrK9rwnd6mcPeUH40jmF3kY`(scope as CoroutineScope?, state as FavoriteViewModel?, model as XyMusic?)
            // This matches the secondary constructor: HomeScreenKtExternalSyntheticLambda29(scope,
            // model, state) stores state in the second field and model in the third. This branch
            // reads them back that way before passing them on as scope, model, state.
            7 -> result = HomeScreenKt.`$r8$lambda$kG4PZIWqc13X1KBJ7oz4EXgQKCQ`(scope as CoroutineScope?, model as HomeViewModel?, state as MutableState<*>?)
            // id 8 passes a paging list in the third field, and any id outside 0 to 8 reaches the
            // last MusicScreenKt helper with an XyMusic there instead.
            8 -> result = MusicScreenKt.`$r8$lambda$b0zpBtPjA1BJJP0dKbO1xoP795U`(scope as CoroutineScope?, state as MusicViewModel?, model as LazyPagingItems<*>?)
            else -> result = MusicScreenKt.`$r8$lambda$Fely9785HyBA0Be1OC5APPniTjc`(scope as CoroutineScope?, state as MusicViewModel?, model as XyMusic?)
        }
        return result
    }
}
