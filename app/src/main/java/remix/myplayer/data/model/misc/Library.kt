package remix.myplayer.data.model.misc

import kotlinx.serialization.Serializable
import live.alist.mpv.R

/**
 * One tab of the music library: 0 songs, 1 albums, 2 artists, 3 genres, 4 playlists, 5 folders,
 * 6 remote. Only [tag] and [enable] are stored; [sortOrders] follows from the tag, its first entry
 * being the default order.
 */
@Serializable
data class Library(val tag: Int, val enable: Boolean = true) {
    val sortOrders: List<String>
        get() = when (tag) {
            0 -> listOf("title_key", "title_key desc", "album_key", "artist_key", "date_added desc", "date_added")
            1 -> listOf("album_key", "album_key desc", "artist_key", "artist_key desc")
            2 -> listOf("artist_key", "artist_key desc")
            3 -> listOf("name", "name desc")
            4 -> listOf("date", "date desc", "name", "name desc")
            5 -> listOf("name", "name desc")
            else -> emptyList()
        }

    /** The sort menu's labels, one for each of [sortOrders]. */
    val menuItems: List<Int>
        get() = when (tag) {
            0 -> listOf(R.string.sort_by_music_name_asc, R.string.sort_by_music_name_desc, R.string.sort_by_album_name_asc,
                R.string.sort_by_artist_name_asc, R.string.sort_by_create_time_desc, R.string.sort_by_create_time_asc)
            1 -> listOf(R.string.sort_by_album_name_asc, R.string.sort_by_album_name_desc, R.string.sort_by_artist_name_asc, R.string.sort_by_artist_name_desc)
            2 -> listOf(R.string.sort_by_artist_name_asc, R.string.sort_by_artist_name_desc)
            4 -> listOf(R.string.sort_by_create_time_asc, R.string.sort_by_create_time_desc, R.string.sort_by_name_asc, R.string.sort_by_name_desc)
            3, 5 -> listOf(R.string.sort_by_name_asc, R.string.sort_by_name_desc)
            else -> emptyList()
        }

    companion object {
        val default: List<Library> = (0..6).map { Library(it) }
    }
}
