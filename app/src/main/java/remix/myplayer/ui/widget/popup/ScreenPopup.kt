/*
 * Shows an overflow button that opens a dropdown of sort choices for one library tab, with a radio
 * button marking the active choice. The current sort order is read from the settings state by the
 * library's tag. Its position in library.sortOrders decides which menu row is checked. Picking a
 * row writes the matching order back through the settings view model, closes the menu and
 * refetches media from the library view model. Rows and orders are paired by position, so
 * menuItems and sortOrders must line up index by index.
 */
package remix.myplayer.ui.widget.popup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import remix.myplayer.data.model.misc.Library
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.getLibraryViewModel
import remix.myplayer.viewmodel.getSettingViewModel
import remix.myplayer.viewmodel.settings.SortCategory

@Composable
fun ScreenPopupButton(
    library: Library?,
    model: LibraryViewModel = getLibraryViewModel(),
) {
    // With no library nothing is drawn, not even the button.
    if (library == null) return
    val setting = getSettingViewModel()
    val settingState = setting.settingsState.collectAsStateWithLifecycle()
    val isVisible = remember { mutableStateOf(false) }
    // Starts at zero until the first layout measures the button, so the first opening may not be
    // shifted.
    val pkHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Remember the button height so the menu can be shifted up over it
    val modifier =
        Modifier.onSizeChanged { pkHeight.value = with(density) { it.height.toDp() } }
    IconButton(
        onClick = { isVisible.value = true },
        modifier = modifier,
        content = {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
        },
    )

    val menuItems = library.menuItems
    val selectItems = library.sortOrders
    // Tags 0 through 5 select the song, album, artist, genre, playlist and folder orders; any
    // other tag throws during composition.
    val sortOrder =
        when (library.tag) {
            0 -> settingState.value.library.songSortOrder
            1 -> settingState.value.library.albumSortOrder
            2 -> settingState.value.library.artistSortOrder
            3 -> settingState.value.library.genreSortOrder
            4 -> settingState.value.library.playlistSortOrder
            5 -> settingState.value.library.folderSortOrder
            else -> {
                error("unknown tag: ${library.tag}")
            }
        }
    // For example, if sortOrders holds three orders and the saved one is the second, index is 1
    // and the second row shows as selected.
    val index = selectItems.indexOf(sortOrder)
    // A saved order missing from this library's list throws instead of leaving no row checked.
    if (index < 0) {
        error("sortOrder:${sortOrder} sortOrders: $selectItems")
    }

    // The negative vertical offset equal to the button height draws the menu over the button; a
    // 48dp button moves it up 48dp.
    DropdownMenu(
        modifier = Modifier.wrapContentSize(),
        expanded = isVisible.value,
        onDismissRequest = { isVisible.value = false },
        offset = DpOffset(0.dp, -pkHeight.value),
        content = {
            fun saveSortOrder(i: Int) {
                // Uses the same tag-to-category mapping as the read above, so a tag outside 0..5
                // never gets here because composition already threw.
                when (library.tag) {
                    0 -> setting.setSortOrder(SortCategory.SONG, selectItems[i], null)
                    1 -> setting.setSortOrder(SortCategory.ALBUM, selectItems[i], null)
                    2 -> setting.setSortOrder(SortCategory.ARTIST, selectItems[i], null)
                    3 -> setting.setSortOrder(SortCategory.GENRE, selectItems[i], null)
                    4 -> setting.setSortOrder(SortCategory.PLAYLIST, selectItems[i], null)
                    5 -> setting.setSortOrder(SortCategory.FOLDER, selectItems[i], null)
                }
                // The menu is closed before the refetch, and the checked row follows the new order
                // once the settings state recomposes.
                isVisible.value = false
                model.fetchMedia()
            }

            menuItems.forEachIndexed { itemIndex, res ->
                DropdownMenuItem(
                    text = {
                        Row(
                            modifier = Modifier.fillMaxWidth(1f),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(stringResource(res))
                            // The radio button and the whole row both call the same save helper,
                            // so tapping either one has the same effect.
                            RadioButton(
                                selected = index == itemIndex,
                                onClick = { saveSortOrder(itemIndex) },
                            )
                        }
                    },
                    onClick = { saveSortOrder(itemIndex) },
                )
            }
        },
    )
}
