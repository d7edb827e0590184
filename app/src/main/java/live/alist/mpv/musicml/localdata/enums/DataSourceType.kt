package live.alist.mpv.musicml.localdata.enums

/**
 * The media servers a connection can speak to; stored by name in xy_connection_config.type and
 * xy_settings.dataSourceType.
 */
enum class DataSourceType {
    JELLYFIN,
    SUBSONIC,
    NAVIDROME,
    EMBY,
    PLEX,
}
