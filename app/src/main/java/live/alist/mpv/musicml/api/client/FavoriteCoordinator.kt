/*
 * Saves a favorite flag through the data source and, when a music item's saved flag differs from
 * the one requested and that item is playing, copies the saved flag into the player.
 */
package live.alist.mpv.musicml.api.client

import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.common.music.MusicController

object FavoriteCoordinator {

    // 设置收藏状态；若结果与请求不一致且为当前播放曲目，则同步播放器中的收藏状态
    suspend fun setFavoriteData(
        dataSourceManager: DataSourceManager,
        type: MusicTypeEnum,
        itemId: String,
        ifFavorite: Boolean,
        musicController: MusicController? = null,
    ): Boolean {
        val stable = dataSourceManager.setFavoriteData(type, itemId, ifFavorite)
        // Matching the non-null itemId means musicController is non-null here, so a null
        // controller just skips the sync.
        if (type == MusicTypeEnum.MUSIC && stable != ifFavorite && musicController?.musicInfo?.itemId == itemId) {
            musicController.updateCurrentFavorite(stable)
        }
        return stable
    }
}
