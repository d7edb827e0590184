package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.router.AlbumInfo
import live.alist.mpv.musicml.router.ArtistInfo
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.MusicAlbumCardComponent
import live.alist.mpv.musicml.ui.components.MusicArtistCardComponent
import live.alist.mpv.musicml.ui.components.SelectAllMusicItem
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.XyRow
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel

private fun isMusicSelected(
    music: XyMusic,
    selectedIds: State<List<String>>,
): Boolean = music.itemId in artistInfoScreenLambda4(selectedIds)

private fun playMusicFromList(
    scope: CoroutineScope,
    model: ArtistInfoViewModel,
    onPlay: () -> Unit,
    index: Int,
    parameter: OnMusicPlayParameter,
) {
    scope.launch { model.playMusic(parameter, onPlay, index) }
}

private fun toggleMusicSelection(
    model: ArtistInfoViewModel,
    music: XyMusic,
    items: LazyPagingItems<XyMusic>,
    checked: Boolean,
) {
    // After the toggle, the lambda tells the control whether every loaded track is now selected.
    model.selectControl.toggleSelection(music.itemId) { areAllMusicSelected(model, items) }
}

private fun areAllMusicSelected(model: ArtistInfoViewModel, items: LazyPagingItems<XyMusic>): Boolean {
    // Only loaded items count, because placeholders are left out of the snapshot. If nothing is
    // loaded yet, containsAll of an empty list returns true.
    return model.selectControl.selectMusicIdList.containsAll(items.itemSnapshotList.items.map { it.itemId })
}

private fun showMusicMenu(music: XyMusic) {
    show(music)
}

private fun isMusicInSelection(model: ArtistInfoViewModel, music: XyMusic): Boolean {
    val selectMusicIdList = model.selectControl.selectMusicIdList
    // A null or empty selection means nothing is selected.
    if (selectMusicIdList.isNullOrEmpty()) return false
    selectMusicIdList.forEach { if (it == music.itemId) return true }
    return false
}

private fun LazyGridScope.buildAlbumItems(items: LazyPagingItems<XyAlbum>, navigator: Navigator) {
    // Keys must be unique, since a lazy grid rejects duplicate keys. Keying by itemId keeps each
    // card's state when pages load or shift.
    items(
        count = items.itemCount,
        key = items.itemKey { albumItemKey(it) },
        contentType = items.itemContentType { albumItemType(it) },
    ) { index ->
        albumGridItem(items, navigator, index)
    }
}

private fun albumItemKey(album: XyAlbum): Any {
    return album.itemId
}

private fun albumItemType(album: XyAlbum): Any? {
    return MusicTypeEnum.ALBUM.code
}

@Composable
private fun LazyGridItemScope.albumGridItem(
    items: LazyPagingItems<XyAlbum>,
    navigator: Navigator,
    index: Int,
) {
    // Indexing here can trigger a page load. Until the item arrives it is null, and the slot draws
    // nothing.
    val item = items[index]
    if (item != null) {
        MusicAlbumCardComponent(
            modifier = Modifier,
            onItem = { item },
            onRouter = { navigateToAlbum(navigator, it) },
        )
    }
}

private fun navigateToAlbum(navigator: Navigator, s: String) {
    navigator.navigate(AlbumInfo(s, MusicDataTypeEnum.ALBUM))
}

private fun LazyGridScope.buildResemblanceArtists(model: ArtistInfoViewModel, navigator: Navigator) {
    items(
        items = model.resemblanceArtistList,
        key = { artistItemKey(it) },
        contentType = { artistItemType(it) },
    ) { artist ->
        MusicArtistCardComponent(
            onItem = { artist },
            onRouter = { navigator.navigate(ArtistInfo(it)) },
        )
    }

    // Full-width trailing row below the artist grid
    item(span = { artistItemSpan(this) }) {
    }
}

private fun artistItemKey(artist: XyArtist): Any {
    return artist.artistId
}

private fun artistItemType(artist: XyArtist) = MusicTypeEnum.ARTIST

/**
 * maxLineSpan makes the item fill the whole row whatever the column count.
 */
private fun artistItemSpan(scope: LazyGridItemSpanScope) = GridItemSpan(scope.maxLineSpan)

private fun artistInfoScreenLambda6(state: State<Boolean>): Boolean {
    return state.value
}

@Composable
private fun ArtistMusicListOperation(
    artistId: String,
    context: MusicPlayContext,
    control: SelectControl,
    ifOpenSelect: Boolean,
    onSelectAll: () -> Unit,
    content: @Composable () -> Unit,
) {
    val source = remember { MutableInteractionSource() }
    // composed gives each use of this modifier its own remembered lastClickTime, so the 500 ms
    // window survives recomposition.
    val modifier = Modifier.composed {
        var lastClickTime by remember { mutableLongStateOf(0L) }
        clickable(
            interactionSource = source,
            indication = null,
            enabled = true,
            onClickLabel = null,
            role = null,
        ) {
            // Ignore clicks that come within 500 ms of the last accepted one
            val currentTime = System.currentTimeMillis()
            // Clicks less than 500 ms after the last accepted one are dropped: with clicks at
            // 1000, 1400 and 1500 ms, the 1400 click is ignored and the 1500 one is accepted. The
            // first click always passes because lastClickTime starts at 0.
            if (currentTime - lastClickTime >= 500L) {
                lastClickTime = currentTime
                if (ifOpenSelect) {
                    onSelectAll()
                } else {
                    // The artist id is passed as both the data source and the origin of playback.
                    context.onPlayMusic(
                        OnMusicPlayParameter(
                            dataId = artistId,
                            fromId = artistId,
                        )
                    )
                }
            }
        }
    }

    XyRow(
        modifier.height(XyTheme.dimens.itemHeight),
        PaddingValues(horizontal = XyTheme.dimens.outerHorizontalPadding),
    ) {
        // The same flag chooses both the row content and what a click does, so the select-all item
        // and the select-all action always appear together.
        if (ifOpenSelect) {
            SelectAllMusicItem(control = control, onSelectAll = onSelectAll)
        } else {
            content()
        }
    }
}
