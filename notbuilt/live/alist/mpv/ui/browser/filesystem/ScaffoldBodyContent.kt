/*
 * Captures everything the file-system browser's scaffold body needs, then forwards all of it to
 * FileSystemBrowserScaffoldBody. That happens when the object is invoked as a composable lambda
 * with the padding, a Composer and a changed mask. Permission, list, navigation, selection and
 * view-model references are stored as given, while seven mutable-state parameters are exposed only
 * through read-only State fields. The instance has no logic of its own, and its result is whatever
 * the body function returns.
 */
package live.alist.mpv.ui.browser.filesystem

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation3.runtime.NavBackStack
import com.google.accompanist.permissions.PermissionState
import live.alist.mpv.ui.browser.selection.SelectionManager

class ScaffoldBodyContent(
    val storagePermission: PermissionState,
    val listState: LazyListState,
    val spacing: Float,
    val pendingFolderState: MutableState<*>,
    val context: Context,
    val backStack: NavBackStack,
    val renameTargetState: MutableState<*>,
    val deleteTargetState: MutableState<*>,
    val infoTargetState: MutableState<*>,
    val viewModel: FileSystemBrowserViewModel,
    val isSelectionMode: Boolean,
    val folderSelection: SelectionManager<*, *>,
    val videoSelection: SelectionManager<*, *>,
    val uiState: State<*>,
    val items: ArrayList<*>,
    val menuFolderState: MutableState<*>,
    val menuVideoState: MutableState<*>,
    currentPath: MutableState<*>,
    val folders: State<*>,
    videos: MutableState<*>,
    isLoading: MutableState<*>,
    errorMessage: MutableState<*>,
    sortOrder: MutableState<*>,
    viewMode: MutableState<*>,
    isRefreshing: MutableState<*>,
) : (PaddingValues, Composer, Int) -> Any? {
    /**
     * These constructor parameters arrive as MutableState but are stored typed as State, so the
     * fields allow reads but not assignment; the underlying objects are the same.
     */
    val currentPath: State<*> = currentPath
    val videos: State<*> = videos
    val isLoading: State<*> = isLoading
    val errorMessage: State<*> = errorMessage
    val sortOrder: State<*> = sortOrder
    val viewMode: State<*> = viewMode
    val isRefreshing: State<*> = isRefreshing

    /**
     * Arguments are positional and must follow the body function's parameter order, with padding,
     * composer and changed appended last.
     */
    override fun invoke(values: PaddingValues, composer: Composer, changed: Int): Any? =
        FileSystemBrowserScaffoldBody(
            storagePermission, listState, spacing, pendingFolderState, context, backStack,
            renameTargetState, deleteTargetState, infoTargetState, viewModel, isSelectionMode,
            folderSelection, videoSelection, uiState, items, menuFolderState, menuVideoState,
            currentPath, folders, videos, isLoading, errorMessage, sortOrder, viewMode, isRefreshing,
            values, composer, changed
        )
}
