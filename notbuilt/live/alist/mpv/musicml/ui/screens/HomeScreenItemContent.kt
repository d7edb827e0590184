/*
 * Renders one playlist row of a lazy list: the item at index is taken as an XyAlbum whose name and
 * pic feed MusicPlaylistItemComponent inside an XyRow. Its open, delete and edit callbacks come
 * from openAlbumAction, deletePlaylistAction and modifyPlaylistNameAction and are cached with
 * remember.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.MusicPlaylistItemComponent
import live.alist.mpv.musicml.ui.xy.XyRow
import live.alist.mpv.musicml.viewmodel.HomeViewModel

class HomeScreenItemContent(
    private val items: List<Any?>,
    private val navigator: Navigator,
    private val deletePlaylist: String,
    private val homeViewModel: HomeViewModel,
    private val modifyPlaylistName: String,
    private val playlistName: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An item that is not an XyAlbum makes this cast throw ClassCastException, and a null item
        // throws too.
        val album =
            items[index] as XyAlbum
        XyRow(content = {
            MusicPlaylistItemComponent(
                name = album.name,
                imgUrl = album.pic,
                onClick = remember(
                    navigator,
                    album
                ) {
                    // The value openAlbumAction returns is itself the onClick callback, recomputed
                    // only when navigator or album changes.
                    openAlbumAction(
                        navigator,
                        album
                    )
                },
                onDelete = remember(
                    deletePlaylist,
                    album,
                    homeViewModel
                ) {
                    deletePlaylistAction(
                        deletePlaylist,
                        album,
                        homeViewModel
                    )
                },
                onEdit = remember(
                    album,
                    modifyPlaylistName,
                    homeViewModel
                ) {
                    // playlistName is handed in but is not a remember key, so a change to it alone
                    // does not rebuild this callback.
                    modifyPlaylistNameAction(
                        album,
                        modifyPlaylistName,
                        playlistName,
                        homeViewModel
                    )
                }
            )
        })
    }
}
