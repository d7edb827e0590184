/*
 * Renders the shared library tab list used by the artist, genre and folder screens. ModelList
 * reads the main view model's selection state. Each row either opens a detail route or updates the
 * selection, depending on whether that state is scoped to this tab.
 */
package remix.myplayer.ui.screen.library

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.ui.nav.DetailScreenRoute
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.widget.library.list.ListItem
import remix.myplayer.util.ext.verticalScrollbar
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.getMainViewModel

/**
 * A library tab listing [models] the way AlbumScreen's list mode does: a tap opens the model's
 * detail screen, or toggles its selection while the tab's multi-select ([where]) is on.
 */
@Composable
internal fun <T : APlayerModel> ModelList(
    models: List<T>,
    where: MultiSelectState.Where,
    title: (T) -> String,
    subTitle: @Composable (T) -> String,
) {
    val navController = LocalNavController.current
    val mainViewModel = getMainViewModel()
    val multiSelectModel by mainViewModel.multiSelectState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Depends on isShowInLibrary() rather than on where, so it is not tied to this tab's where.
    val popupEnabled = !multiSelectModel.isShowInLibrary()
    // Rebuilt on each recomposition, so every row checks membership with a key lookup.
    val selectedIds = multiSelectModel.selectedModels.map { it.key }.toSet()
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.padding(top = 8.dp).verticalScrollbar(listState),
        state = listState
    ) {
        // Rows are keyed by model key, which must be unique. The more button starts a multi-select
        // scoped to this tab, beginning with this model.
        items(items = models, key = { it.key }) { model ->
            ListItem(
                modifier = Modifier.height(64.dp),
                item = model,
                title = title(model),
                subTitle = subTitle(model),
                isMulti = selectedIds.contains(model.key),
                showMore = popupEnabled,
                onClick = {
                    if (multiSelectModel.where == where) {
                        // Only a selection scoped to this tab's where toggles here; a selection
                        // from another screen still lets taps navigate.
                        mainViewModel.updateMultiSelectModel(model)
                    } else {
                        navController.navigate(DetailScreenRoute.of(model))
                    }
                },
                onShowMore = { mainViewModel.showMultiSelect(context, where, model) },
            )
        }
    }
}
