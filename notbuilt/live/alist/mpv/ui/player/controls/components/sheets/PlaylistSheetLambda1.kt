/*
 * Captures every input of a playlist sheet body: modifier, selection state, items, scroll state,
 * image loader, click handler, M3U flag, accent colour, enabled flag and position. When invoked
 * with a composer and change flags, it forwards all of them, unchanged, to one of two functions.
 * classId is the only value read for its own sake; it decides which function gets the call, and no
 * field is altered along the way.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import coil3.ImageLoader
import kotlinx.collections.immutable.ImmutableList

/**
 * Fields are fixed at construction, so each invoke passes the same values, including the same
 * MutableState instance, whose contents may change between calls.
 */
class PlaylistSheetLambda1(private val
                                     modifier: Modifier,
                                     private val
                                     state: MutableState<Int>,
                                     private val
                                     list: ImmutableList<PlaylistItem>,
                                     private val
                                     listState: LazyListState,
                                     private val
                                     loader: ImageLoader,
                                     private val
                                     onItemClick: (PlaylistItem) -> Unit,
                                     private val
                                     isM3UPlaylist: Boolean,
                                     private val
                                     accentColor: Long,
                                     private val
                                     enabled: Boolean,
                                     private val
                                     position: Int,
                                     private val
                                     classId: Int,
 ) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int){

        // Only 0 picks lambda1A; every other value, negative or positive, falls through to
        // lambda1B.
        when(classId){
            0-> {
                return lambda1A(modifier, state, list, listState, loader, onItemClick, isM3UPlaylist, accentColor, enabled, position, composer, changed)
            }
            else-> {
                return lambda1B(modifier, state, list, listState, loader, onItemClick, isM3UPlaylist, accentColor, enabled, position, composer, changed)
            }
        }

    }
}
