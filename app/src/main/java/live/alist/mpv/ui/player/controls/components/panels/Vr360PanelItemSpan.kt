package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps a grid index to the span of the item at that index.
class Vr360PanelItemSpan(
  internal val span: Function2<LazyGridItemSpanScope, Any?, GridItemSpan>,
  internal val items: List<Any?>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
  /**
   * The span function receives the item at index rather than the index itself. An index outside
   * items throws IndexOutOfBoundsException.
   */
  override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
      span(scope, items[index])
}
