/*
 * Turns a suspend reader of songs into pages that Paging can load, keyed by the offset of each
 * page's first song, and filters and orders a list of songs by a Sort. Loading starts at offset 0,
 * and each next key is that offset plus the songs just read.
 */
package live.alist.mpv.musicml.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import live.alist.mpv.musicml.common.enums.SortTypeEnum
import live.alist.mpv.musicml.entity.data.Sort
import live.alist.mpv.musicml.localdata.data.music.XyMusic

/** Pages of songs: [page] reads [size] songs from [offset] on; a short page is the last. */
internal class MusicListPagingSource(
    private val page: suspend (offset: Int, size: Int) -> List<XyMusic>,
) : PagingSource<Int, XyMusic>() {
    /**
     * With no refresh key, a refresh always reads again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, XyMusic>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, XyMusic> {
        val offset = params.key ?: 0
        return try {
            val songs = page(offset, params.loadSize)
            // Pages only go forward, so there is no previous key. For offset 100 and load size 50,
            // 30 songs end the list, while 50 songs give the next key 150.
            LoadResult.Page(songs, null, if (songs.size < params.loadSize) null else offset + songs.size)
        } catch (e: Exception) {
            // A failing read becomes an Error result instead of an exception.
            LoadResult.Error(e)
        }
    }
}

/** The songs of [sort]'s years (one, or the first and last of a range), only favourites when it asks, in its order. */
internal fun List<XyMusic>.sortedBy(sort: Sort): List<XyMusic> {
    val years = sort.yearList.orEmpty()
    // The chosen years act as a range from their least to their greatest, so [2001, 1995] keeps
    // 1995 to 2001. Songs with no year are dropped once any year is set.
    val kept = filter { music ->
        (years.isEmpty() || music.year?.let { it in years.min()..years.max() } == true) &&
            (sort.isFavorite != true || music.ifFavoriteStatus)
    }
    return when (sort.sortType) {
        SortTypeEnum.CREATE_TIME_ASC -> kept.sortedBy { it.createTime }
        SortTypeEnum.CREATE_TIME_DESC -> kept.sortedByDescending { it.createTime }
        SortTypeEnum.MUSIC_NAME_ASC -> kept.sortedBy { it.name.lowercase() }
        SortTypeEnum.MUSIC_NAME_DESC -> kept.sortedByDescending { it.name.lowercase() }
        SortTypeEnum.ALBUM_NAME_ASC -> kept.sortedBy { it.albumName.orEmpty().lowercase() }
        SortTypeEnum.ALBUM_NAME_DESC -> kept.sortedByDescending { it.albumName.orEmpty().lowercase() }
        SortTypeEnum.ARTIST_NAME_ASC -> kept.sortedBy { it.artists.joinToString().lowercase() }
        SortTypeEnum.ARTIST_NAME_DESC -> kept.sortedByDescending { it.artists.joinToString().lowercase() }
        // Songs with no year sort as year 0, so they come first.
        SortTypeEnum.PREMIERE_DATE_ASC -> kept.sortedBy { it.year ?: 0 }
        SortTypeEnum.PREMIERE_DATE_DESC -> kept.sortedByDescending { it.year ?: 0 }
    }
}
