/*
 * Kind of a download task: the app APK, or one server type.
 */
package live.alist.mpv.musicml.localdata.enums

enum class DownloadTypes {
    APK,
    JELLYFIN,
    SUBSONIC,
    NAVIDROME,
    EMBY,
    PLEX,
}
