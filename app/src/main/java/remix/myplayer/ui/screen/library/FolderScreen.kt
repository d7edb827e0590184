/*
 * Lists the library's folders through ModelList, with selection scoped to Where.Folder.
 */
package remix.myplayer.ui.screen.library

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.getLibraryViewModel

@Composable
fun FolderScreen() {
    val folders by getLibraryViewModel().folders.collectAsStateWithLifecycle()
    // The title is the folder name and the subtitle is its path.
    ModelList(folders, MultiSelectState.Where.Folder, { it.name }, { it.path })
}
