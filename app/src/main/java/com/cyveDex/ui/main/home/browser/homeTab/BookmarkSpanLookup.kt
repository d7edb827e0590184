/*
 * Turns a grid index into a cell span by calling the span function, inside the grid's span scope,
 * on that bookmark; an index outside the list throws.
 */
package com.cyveDex.ui.main.home.browser.homeTab

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.cyveDex.data.local.room.entity.PageInfo

internal class BookmarkSpanLookup(
    private val span: LazyGridItemSpanScope.(PageInfo) -> GridItemSpan,
    private val items: List<PageInfo>
): Function2<LazyGridItemSpanScope,Int,GridItemSpan> {
  override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
    return scope.span(items[index])
  }
}
