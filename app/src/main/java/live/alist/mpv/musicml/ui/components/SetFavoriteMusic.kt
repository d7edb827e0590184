/*
 * Hands a track's favorite state to FavoriteCoordinator.setFavoriteData under the MUSIC type,
 * together with the music controller.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.api.client.FavoriteCoordinator
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.localdata.data.music.XyPlayMusic

suspend fun setFavoriteMusic(
    dataSourceManager: DataSourceManager,
    musicDetail: XyPlayMusic,
    onFavoriteMusicIdSet: () -> List<String>,
    musicController: MusicController
) {
    FavoriteCoordinator.setFavoriteData(
        dataSourceManager,
        MusicTypeEnum.MUSIC,
        musicDetail.itemId,
        onFavoriteMusicIdSet().contains(musicDetail.itemId),
        musicController
    )
}
