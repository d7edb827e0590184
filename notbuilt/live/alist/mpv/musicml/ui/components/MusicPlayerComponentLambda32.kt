/*
 * Acts as a three-argument function that bundles the player screen's view model, scroll and pager
 * states, cover data, current track, two state holders and three callbacks. It forwards all of
 * them, with the column scope, composer and change flags, to musicPlayerColumnContent. There is no
 * classId here, so every call takes the same path.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.config.image.CoverImageUrls
import live.alist.mpv.musicml.localdata.data.music.XyPlayMusic
import live.alist.mpv.musicml.viewmodel.MusicPlayerViewModel

class MusicPlayerComponentLambda32(
    val viewModel: MusicPlayerViewModel,
    val coroutineScope: CoroutineScope,
    val pagerState: PagerState,
    val callback: Function0<*>,
    val listState: LazyListState,
    val otherListState: LazyListState,
    val coverImageUrls: CoverImageUrls,
    val imageBytes: ByteArray?,
    val music: XyPlayMusic,
    mutableState: MutableState<*>,
    otherMutableState: MutableState<*>,
    val valueCallback: Function1<*, *>,
    val secondCallback: Function0<*>,
    val thirdCallback: Function0<*>
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The field holds the passed MutableState object itself, exposed through the read-only State
     * type.
     */
    val state: State<*> = mutableState
    val otherState: State<*> = otherMutableState

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The argument order must match musicPlayerColumnContent's parameters. The scope must be a
        // ColumnScope, and changed must be an Int.
        return musicPlayerColumnContent(this.viewModel, this.coroutineScope, this.pagerState, this.callback, this.listState, this.otherListState, this.coverImageUrls, this.imageBytes, this.music, this.state, this.otherState, this.valueCallback, this.secondCallback, this.thirdCallback, scope as ColumnScope, composer as Composer, changed as Int)
    }
}
