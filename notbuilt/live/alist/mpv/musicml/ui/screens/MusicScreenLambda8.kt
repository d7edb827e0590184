/*
 * Lets one untyped callback slot serve six typed screen functions: the constructor fixes which
 * function and its three leading arguments, and each call casts those captures and the argument to
 * that function's parameter types and returns its result.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.paging.compose.LazyPagingItems

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel
import live.alist.mpv.musicml.viewmodel.ArtistViewModel
import live.alist.mpv.musicml.viewmodel.MemoryManagementViewModel
import live.alist.mpv.musicml.viewmodel.MusicViewModel
import live.alist.mpv.musicml.viewmodel.SelectLibraryViewModel

// One-argument callback that forwards three captured values and its argument
// to one of several screen lambdas, chosen by classId.
class MusicScreenLambda8(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val classId: Int,
) : (Any?) -> Any? {
    /**
     * The casts are checked at run time, so captures that don't match the branch chosen by classId
     * throw ClassCastException; value is cast to a nullable type, so a null argument passes
     * through.
     */
    override fun invoke(value: Any?): Any? = when (classId) {
        // Branches 0 to 2 share one shape: a view model, the music item and a paging list, with
        // value as a nullable Boolean.
        0 -> onMusicScreenMusicToggle(
            first as MusicViewModel,
            second as XyMusic,
            third as LazyPagingItems<*>,
            value as Boolean?,
        )
        1 -> onAlbumInfoMusicToggle(
            first as AlbumInfoViewModel,
            second as XyMusic,
            third as LazyPagingItems<*>,
            value as Boolean?,
        )
        2 -> onArtistInfoMusicToggle(
            first as ArtistInfoViewModel,
            second as XyMusic,
            third as LazyPagingItems<*>,
            value as Boolean?,
        )
        3 -> onArtistLetterSelected(
            first as CoroutineScope,
            second as ArtistViewModel,
            third as LazyGridState,
            value as Char?,
        )
        4 -> memoryManagementListContent(
            first as MemoryManagementViewModel,
            second as Context,
            third as String,
            value as LazyListScope?,
        )
        else -> selectLibraryListContent(
            first as SelectLibraryViewModel,
            second as CoroutineScope,
            third as String,
            value as LazyListScope?,
        )
    }
}
