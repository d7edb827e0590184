/*
 * Composable row for one SortTypeEnum entry in a lazy list: it resolves the entry's title and icon
 * and renders XyItemIconSelect with click and long-click callbacks built by sortTypeClick and
 * sortTypeLongClick. Both callbacks are remembered, so recomposition reuses them until one of
 * their keys changes.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.musicml.common.enums.SortTypeEnum
import live.alist.mpv.musicml.ui.xy.XyItemIconSelect

@Composable
fun SortTypeItem(
    scope: LazyItemScope,
    index: Int,
    items: List<SortTypeEnum>,
    onSortType: () -> Unit,
    coroutineScope: CoroutineScope,
    onSortTypeClick: suspend (SortTypeEnum) -> Unit,
    onDefaultSortType: () -> Unit,
    bottomSheetState: SheetState,
    ifShowSortOrFilterMenu: MutableState<Boolean>,
) {
    // index must lie within items; the title resource is resolved through stringResource on each
    // composition.
    val ste = items[index]
    val label = stringResource(ste.title)
    val icon = ste.imageVector
    // ste.ordinal identifies the entry, so a new callback is built only when onSortType or the
    // selected entry changes.
    val onClick = remember(onSortType, ste.ordinal) {
        sortTypeClick(onSortType, ste)
    }
    val onLongClick = remember(
        coroutineScope,
        onSortType,
        ste.ordinal,
        onSortTypeClick,
        onDefaultSortType,
        bottomSheetState
    ) {
        sortTypeLongClick(
            coroutineScope,
            onSortType,
            ste,
            onSortTypeClick,
            onDefaultSortType,
            bottomSheetState,
            ifShowSortOrFilterMenu
        )
    }

    XyItemIconSelect(
        onClick = onClick,
        label = label,
        icon = icon,
        onLongClick = onLongClick
    )
}
