/*
 * Wraps three lazy list item bodies, for the music screen, album info and artist info, behind one
 * four-argument function. Each public constructor fixes an id and stores its seven values in slots
 * 0 to 6 in its own order. Invoke casts them back by the same positions and adds the item scope,
 * the item index, the Composer and the change flags from its arguments. The first paging items
 * always sit in slot0, and the two trailing states in slots 5 and 6.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel
import live.alist.mpv.musicml.viewmodel.MusicViewModel

// Lazy list item content selected by [id]; the captured values are kept in the slots.
class MusicScreenLambda21 private constructor(
    val id: Int,
    val slot0: Any?,
    val slot1: Any?,
    val slot2: Any?,
    val slot3: Any?,
    val slot4: Any?,
    val slot5: Any?,
    val slot6: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Id 2 stores the click callback in slot1 and the view model in slot3, swapped from their
     * parameter order; the else branch reads them back from those slots.
     */
    constructor(
        items: LazyPagingItems<*>,
        model: ArtistInfoViewModel,
        state: State<*>,
        scope: CoroutineScope,
        onClick: () -> Unit,
        state1: State<*>,
        state2: State<*>,
    ) : this(
        2,
        items,
        onClick,
        state,
        model,
        scope,
        state1,
        state2,
    )

    /**
     * Id 1 stores the second paging list in slot3 and the scope in slot4; its callee takes the
     * scope before that list, so the branch swaps them back.
     */
    constructor(
        items: LazyPagingItems<*>,
        model: AlbumInfoViewModel,
        state: State<*>,
        scope: CoroutineScope,
        items1: LazyPagingItems<*>,
        state1: State<*>,
        state2: State<*>,
    ) : this(
        1,
        items,
        model,
        state,
        items1,
        scope,
        state1,
        state2,
    )

    /**
     * Id 0 uses the same slot layout as id 1, but its callee takes the second list before the
     * scope, so the slots pass in order.
     */
    constructor(
        items: LazyPagingItems<*>,
        model: MusicViewModel,
        state: State<*>,
        items1: LazyPagingItems<*>,
        scope: CoroutineScope,
        state1: State<*>,
        state2: State<*>,
    ) : this(
        0,
        items,
        model,
        state,
        items1,
        scope,
        state1,
        state2,
    )

    /**
     * arg1 is the index of the item being composed and arg2 the Composer, one position later than
     * in the three-argument wrappers.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (this.id) {
        0 -> musicScreenItemAction(
            slot0 as LazyPagingItems<*>,
            slot1 as MusicViewModel,
            slot2 as State<*>,
            slot3 as LazyPagingItems<*>,
            slot4 as CoroutineScope,
            slot5 as State<*>,
            slot6 as State<*>,
            arg0 as LazyItemScope,
            (arg1 as Int),
            arg2 as Composer,
            (arg3 as Int)
        )
        1 -> albumInfoItemAction(
            slot0 as LazyPagingItems<*>,
            slot1 as AlbumInfoViewModel,
            slot2 as State<*>,
            slot4 as CoroutineScope,
            slot3 as LazyPagingItems<*>,
            slot5 as State<*>,
            slot6 as State<*>,
            arg0 as LazyItemScope,
            (arg1 as Int),
            arg2 as Composer,
            (arg3 as Int)
        )
        else -> artistInfoItemAction(
            slot0 as LazyPagingItems<*>,
            slot3 as ArtistInfoViewModel,
            slot2 as State<*>,
            slot4 as CoroutineScope,
            slot1 as () -> Unit,
            slot5 as State<*>,
            slot6 as State<*>,
            arg0 as LazyItemScope,
            (arg1 as Int),
            arg2 as Composer,
            (arg3 as Int)
        )
    }
}
