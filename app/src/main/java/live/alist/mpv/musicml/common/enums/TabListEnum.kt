package live.alist.mpv.musicml.common.enums

import live.alist.mpv.R

/**
 * The tabs of the artist screen, in pager order; [message] is the tab's label.
 */
enum class TabListEnum(val message: Int) {
    SONGS(R.string.music),
    ALBUM(R.string.album),
    ARTIST(R.string.similar_artists),
}
