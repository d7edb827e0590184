package live.alist.mpv.musicml.localdata.enums

/**
 * The media servers a connection can speak to. [version] is the lowest server version the client
 * accepts; the album flags tell which album filters and sorts the server supports.
 */
enum class DataSourceType(
    val title: String,
    val version: String,
    val ifAlbumFavoriteFilter: Boolean = true,
    val ifAlbumSelectOneYear: Boolean = true,
    val ifAlbumSelectStartEndYear: Boolean = true,
    val ifAlbumSort: Boolean = true,
) {
    JELLYFIN("Jellyfin", "10.8.0"),
    SUBSONIC("Subsonic", "1.16.1", ifAlbumSelectOneYear = false, ifAlbumSort = false),
    NAVIDROME("Navidrome", "1.16.1", ifAlbumSelectOneYear = false),
    EMBY("Emby", "4.7.0"),
    PLEX("Plex", "1.0.0", ifAlbumFavoriteFilter = false, ifAlbumSelectStartEndYear = false),
}
