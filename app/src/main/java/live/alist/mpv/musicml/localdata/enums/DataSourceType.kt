package live.alist.mpv.musicml.localdata.enums

/**
 * The media servers a connection can speak to; stored by name in xy_connection_config.type and
 * xy_settings.dataSourceType. [title] is the name shown, [describe] the protocol it speaks and
 * [version] the lowest server version the client works with.
 */
enum class DataSourceType(val title: String, val describe: String, val version: String) {
    JELLYFIN("Jellyfin", "Jellyfin", "10.8.0"),
    SUBSONIC("Subsonic", "Subsonic API", "1.13.0"),
    NAVIDROME("Navidrome", "Navidrome / Subsonic API", "0.49.0"),
    EMBY("Emby", "Emby", "4.7.0"),
    PLEX("Plex", "Plex Media Server", "1.0.0");

    /** What the album grid's sort sheet offers for this server: one year, a range of years, orders, favourites. */
    val ifAlbumSelectOneYear: Boolean get() = true
    val ifAlbumSelectStartEndYear: Boolean get() = true
    val ifAlbumSort: Boolean get() = true
    val ifAlbumFavoriteFilter: Boolean get() = true
}
