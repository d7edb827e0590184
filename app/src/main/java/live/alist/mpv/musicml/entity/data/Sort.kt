package live.alist.mpv.musicml.entity.data

import live.alist.mpv.musicml.common.enums.SortTypeEnum

/**
 * How a list is asked of the server: its order, the favourites only, and the years (one, or the
 * first and last of a range) it is limited to.
 */
data class Sort(
    val sortType: SortTypeEnum,
    val isFavorite: Boolean? = null,
    val yearList: List<Int>? = null,
)
