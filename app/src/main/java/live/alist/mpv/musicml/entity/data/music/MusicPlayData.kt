/*
 * Bundles a play parameter with a suspend song loader, which returns an empty list by default, an
 * optional Int-taking next-list loader and a page size.
 */
package live.alist.mpv.musicml.entity.data.music

import live.alist.mpv.musicml.localdata.data.music.XyPlayMusic

data class MusicPlayData(
    var onMusicPlayParameter: OnMusicPlayParameter,
    var xyMusicList: (suspend () -> List<XyPlayMusic>?)? = { emptyList() },
    var onNextMusicList: (suspend (Int) -> List<XyPlayMusic>?)? = null,
    var pageSize: Int = 20, // 分页大小
)
