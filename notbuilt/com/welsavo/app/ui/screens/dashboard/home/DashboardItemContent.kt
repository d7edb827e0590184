/*
 * Renders the library card for one index of the shared list state inside a lazy list. It reads the
 * item from state.value when the row composes, builds a click action remembered per onClick, state
 * and index, and passes both to LibraryItemCard along with the repository and hover-tooltip flag.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import remix.myplayer.ui.widget.common.PopupButtonClickAction

class DashboardItemContent(
    private val repository: MediaRepository,
    private val isEnabled: Boolean,
    private val onClick: (BaseItemDto) -> Unit,
    private val state: MutableState<List<BaseItemDto>>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override operator fun invoke(lazyItemScope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {

            // index must lie within state.value, because list indexing throws
            // IndexOutOfBoundsException otherwise, so the count given to the lazy list has to
            // match this list's size.
            val item = state.value[index]
            // Keying remember on these three values reuses one PopupButtonClickAction across
            // recompositions and builds a new one only when the callback, state holder or index
            // changes.
            val itemClick = remember(onClick, state, index) {
                PopupButtonClickAction(onClick, index, state, 1)
            }

            LibraryItemCard(
                item = item,
                repository = repository,
                enableHoverTooltip = isEnabled,
                onClick = itemClick
            )
    }
}
