/*
 * Renders one scrolling list with two sections, popular tracks and similar tracks, both read from
 * the main view model. Each section has a title row and shows a placeholder row when its list is
 * empty. The caller supplies the scroll state, the current play list, and lambdas that return
 * downloaded and favorite ids. Rows whose track id is already in the play list are shown with
 * clicks disabled. A row click or its trailing add icon passes the track to onAddPlayMusic only
 * when its id is not yet in the play list.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.compositionLocal.LocalMainViewModel
import live.alist.mpv.musicml.localdata.data.music.XyMusicExtend
import live.alist.mpv.musicml.localdata.data.music.XyPlayMusic
import live.alist.mpv.musicml.ui.xy.LazyColumnNotComponent

@Composable
fun MusicPlayerSimilarPopularComponent(
    state: LazyListState,
    onDownloadMusicIds: () -> List<String>,
    onFavoriteSet: () -> Set<String>,
    list :List<XyPlayMusic>,
    onAddPlayMusic:(XyMusicExtend)->Unit,
){
    val model = LocalMainViewModel.current
    // Keyed on list, so a new play list rebuilds the id set. Each row then does a set lookup
    // instead of scanning list. Example: play list ids a and b give {a, b}, so a popular track
    // with id b renders disabled.
    val playIdSet = remember(list){
        derivedStateOf {
             list.map { it.itemId }.toSet()
        }
    }

    LazyColumnNotComponent(
        state = state,
        contentPadding = null
    ) {
        item {
            ListItem(headlineContent = {
                Text(
                    text="热门音乐",
                    style=HentanyaTypography.titleLarge)
            })
        }
        // The placeholder appears only for an empty list, and the items call below then adds no
        // rows.
        if(model.popularMusicList.isEmpty()){
            item{
                ListItem(
                    headlineContent = {
                        Text("暂无-")
                    }
                )
            }
        }

        // No key is passed, so rows are identified by position. isFavorite is passed as a lambda,
        // but the download id list is fetched and searched for every row at composition.
        items(model.popularMusicList,){ musicExtend->
            MusicItemComponent(
                music = musicExtend.music,
                isFavorite = {onFavoriteSet().contains(musicExtend.music.itemId)},
                isDownload = onDownloadMusicIds().contains(musicExtend.music.itemId),
                containerColor = Color.Transparent,
                ifShowPicture = false,
                enableClick = !playIdSet.value.contains(musicExtend.music.itemId),
                trailingIcon = Icons.PlaylistAdd,
                trailingOnClick = {
                    if(!playIdSet.value.contains(musicExtend.music.itemId)){
                        // Uses the same membership test as enableClick, so a track already in the
                        // play list is not passed on from the trailing icon.
                        onAddPlayMusic(musicExtend)
                    }
                },
                onClick = {
                    if(!playIdSet.value.contains(musicExtend.music.itemId)){
                        onAddPlayMusic(musicExtend)
                    }
                }
            )
        }
        item {
            ListItem(headlineContent = {
                Text(
                    text="猜你喜欢",
                    style=HentanyaTypography.titleLarge)
            })
        }
        if(model.similarMusicList.isEmpty()){
            item{
                ListItem(
                    headlineContent = {
                        Text("暂无-")
                    }
                )
            }
        }
        // Mirrors the popular section but reads similarMusicList. Because both sections share
        // playIdSet, a track present in both lists is disabled in both once it is in the play
        // list.
        items(model.similarMusicList,){ musicExtend->
            MusicItemComponent(
                music = musicExtend.music,
                isFavorite = {onFavoriteSet().contains(musicExtend.music.itemId)},
                isDownload = onDownloadMusicIds().contains(musicExtend.music.itemId),
                containerColor = Color.Transparent,
                ifShowPicture = false,
                enableClick = !playIdSet.value.contains(musicExtend.music.itemId),
                trailingIcon = Icons.PlaylistAdd,
                trailingOnClick = {
                    if(!playIdSet.value.contains(musicExtend.music.itemId)){
                        onAddPlayMusic(musicExtend)
                    }
                },
                onClick = {
                    if(!playIdSet.value.contains(musicExtend.music.itemId)){
                        onAddPlayMusic(musicExtend)
                    }
                }
            )
        }
    }

}
