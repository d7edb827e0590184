/*
 * Builds three lazy-list sections: season cards, permission rows each followed by a divider, and
 * library entries wrapped for reordering. Each card or row action is an object built inside
 * remember, keyed on the item and its callbacks, so it is rebuilt only when one of those keys
 * changes. Library content comes from a LibraryLogicItemContent object that is called directly
 * with the current composer.
 */
package com.welsavo.app.ui.screens.detail

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import com.ralnetra.android.alistlite.PermissionRow
import com.ralnetra.android.alistlite.model.PermissionItem
import remix.myplayer.data.model.misc.Library
import remix.myplayer.ui.screen.SearchScreenItemAction
import remix.myplayer.ui.screen.setting.logic.library.LibraryLogicItemContent
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

// One card per season; both card actions are remembered per season, click handler and series
internal fun LazyListScope.seasonItems(
    seasons: List<BaseItemDto>,
    mediaRepository: MediaRepository,
    seriesId: String,
    onSeasonClick: (Any?, Any?, Any?) -> Unit
) {
    items(seasons) { season ->
        val onClick = remember(season, onSeasonClick, seriesId) {
            // The plain click and the long click are the same action type with the same inputs;
            // only this leading 0, against 1 for the long click, tells them apart.
            SeasonCardAction(0, season, seriesId, onSeasonClick)
        }
        val onLongClick = remember(season, onSeasonClick, seriesId) {
            SeasonCardAction(1, season, seriesId, onSeasonClick)
        }
        // The click action goes in the click slot and the long-click action in the next one.
        SeasonCard(season, mediaRepository, onClick, onLongClick, null)
    }
}

// One row per permission, followed by a faint divider
internal fun LazyListScope.permissionItems(
    permissions: List<PermissionItem>,
    permissionState: MutableState<Any?>,
    onActionFinished: () -> Unit,
    onRequestPermission: (Any?, Any?) -> Unit
) {
    items(permissions) { item ->
        val onClick = remember(item, onRequestPermission, onActionFinished) {
            SearchScreenItemAction(item, onRequestPermission, onActionFinished, permissionState, 1)
        }
        PermissionRow(item, onClick)
        // The divider is drawn after every row, including the last, and its 0.3 alpha fades the
        // outline colour.
        Divider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
        )
    }
}

// Libraries in a reorderable list, keyed by their tag
internal fun LazyListScope.libraryItems(
    libraries: List<Library>,
    reorderableState: ReorderableLazyListState,
    libraryState: MutableState<Any?>,
    context: Context
) {
    // Each entry is keyed by its tag with dragging disabled, so the isDragging flag is simply
    // passed through to the content.
    items(libraries) { library ->
        ReorderableItem(
            reorderableState,
            key = library.tag,
            enabled = false,
            animateItemModifier = null
        ) { isDragging ->
            LibraryLogicItemContent(library, libraryState, context, 0)
                .invoke(this, isDragging, currentComposer, 0)
        }
    }
}
