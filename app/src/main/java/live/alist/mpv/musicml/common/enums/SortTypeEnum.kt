package live.alist.mpv.musicml.common.enums

import live.alist.mpv.R

/**
 * The orders a list can be sorted in; [title] is the name shown in the sort sheet.
 */
enum class SortTypeEnum(val title: Int) {
    CREATE_TIME_ASC(R.string.sort_by_create_time_asc),
    CREATE_TIME_DESC(R.string.sort_by_create_time_desc),
    MUSIC_NAME_ASC(R.string.sort_by_music_name_asc),
    MUSIC_NAME_DESC(R.string.sort_by_music_name_desc),
    ALBUM_NAME_ASC(R.string.sort_by_album_name_asc),
    ALBUM_NAME_DESC(R.string.sort_by_album_name_desc),
    ARTIST_NAME_ASC(R.string.sort_by_artist_name_asc),
    ARTIST_NAME_DESC(R.string.sort_by_artist_name_desc),
    PREMIERE_DATE_ASC(R.string.sort_by_premiere_date_asc),
    PREMIERE_DATE_DESC(R.string.sort_by_premiere_date_desc),
}
