/*
 * Holds two captured values and acts as a one-argument function. invoke forwards first, second and
 * the call's own argument to a screen helper chosen by id. Most ids treat the argument as a
 * LazyListScope or LazyGridScope, so the instance works as a lazy list or grid builder body. Other
 * ids take a Long, a Boolean, a String, a Uri or a play parameter. Fields are cast only inside
 * invoke, so the id and the stored values must agree.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import android.net.Uri

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.localdata.data.genre.XyGenre
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel
import live.alist.mpv.musicml.viewmodel.ConnectionConfigInfoViewModel
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel
import live.alist.mpv.musicml.viewmodel.CustomLyricsViewModel
import live.alist.mpv.musicml.viewmodel.DownloadViewModel
import live.alist.mpv.musicml.viewmodel.HomeViewModel
import live.alist.mpv.musicml.viewmodel.MainViewModel
import live.alist.mpv.musicml.viewmodel.SetBackgroundImageViewModel

class HomeScreenKtExternalSyntheticLambda2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    // Selects which lambda body this instance runs
    @JvmField val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val result: Any?
        when (id) {
            // id 0 reads first as a List and second as the HomeViewModel, then passes the
            // LazyListScope argument last.
            0 -> result = HomeScreenKt.`$r8$lambda$s_bR9VNDQs8UYH6RyWcNP4niXiI`(first as List<*>?, second as HomeViewModel?, obj as LazyListScope?)
            // id 1 unboxes the argument to a non-null Long, so a null argument fails the cast; id
            // 2 does the same with Boolean.
            1 -> result = `MainScreenKt$MainScreen$navigator$1$2$onDestinationChanged$1`.`$r8$lambda$SCeyozx6ESH9NRQwI5JCoo8_bck`(first as MainViewModel?, second as State<*>?, obj as Long)
            2 -> result = AlbumInfoScreenKt.`$r8$lambda$HLNIZmXLTFCWPwRuW_5ezLZWub8`(first as AlbumInfoViewModel?, second as String?, obj as Boolean)
            3 -> result = AlbumInfoScreenKt.`$r8$lambda$9f_4XXdDuJV_a4_bhcSWiNolaZc`(first as CoroutineScope?, second as AlbumInfoViewModel?, obj as OnMusicPlayParameter?)
            // Ids 4 and 5 both receive a LazyGridScope with a Navigator in second, and differ only
            // in whether first is a paging list or the ArtistInfoViewModel.
            4 -> result = ArtistInfoScreenKt.`$r8$lambda$nOmvl0taTx3T_8tKsxEF_ZHVlWw`(first as LazyPagingItems<*>?, second as Navigator?, obj as LazyGridScope?)
            5 -> result = ArtistInfoScreenKt.`$r8$lambda$tqlpX1UNF4p_aCGfwe3e1QpLzpI`(first as ArtistInfoViewModel?, second as Navigator?, obj as LazyGridScope?)
            // id 6 takes a Navigator, an XyArtist and a String argument.
            6 -> result = ArtistScreenKt.`$r8$lambda$GrttoSJbc2H3QCMg_qULoEkI3Tg`(first as Navigator?, second as XyArtist?, obj as String?)
            7 -> result = ConnectionConfigInfoScreenKt.`$r8$lambda$gEiHwmsPlQnuCx5x2gURm_3FBNs`(first as ConnectionConfigInfoViewModel?, second as CoroutineScope?, obj as LazyListScope?)
            8 -> result = ConnectionScreenKt.`$r8$lambda$PUdT8mrQmudhNu6vnA9U7HjBgaM`(first as ConnectionViewModel?, second as MutableState<*>?, obj as LazyListScope?)
            9 -> result = CustomApiScreenKt.`$r8$lambda$nZS1auniWLb9MVOLhCcu6aBUEb0`(first as CustomLyricsViewModel?, second as Context?, obj as LazyListScope?)
            10 -> result = DownloadScreenKt.`$r8$lambda$UDqSB3J7Le3icXKjl6VP0eElQ1E`(first as State<*>?, second as DownloadViewModel?, obj as LazyListScope?)
            // id 11 mirrors id 6 with an XyGenre in place of the artist; any id outside 0 to 11
            // falls through to the SetBackgroundImageScreenKt helper, which reads the argument as
            // a Uri.
            11 -> result = GenresScreenKt.`$r8$lambda$mYS4pa3L33vQaYvcojmmb6YsBME`(first as Navigator?, second as XyGenre?, obj as String?)
            else -> result = SetBackgroundImageScreenKt.`$r8$lambda$vSARJfc7lgM6rOdkYlEQiPsIBV4`(first as Context?, second as SetBackgroundImageViewModel?, obj as Uri?)
        }
        return result
    }
}
