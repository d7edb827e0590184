/*
 * Maps each server type to the drawable id of its logo.
 */
package live.alist.mpv.musicml.common.enums

import live.alist.mpv.R
import live.alist.mpv.musicml.localdata.enums.DataSourceType

/** The logo of the server type (a drawable id). */
val DataSourceType.img: Int
    get() = when (this) {
        DataSourceType.JELLYFIN -> R.drawable.logo_jellyfin
        DataSourceType.SUBSONIC -> R.drawable.subsonic_logo
        DataSourceType.NAVIDROME -> R.drawable.navidrome_icon
        DataSourceType.EMBY -> R.drawable.logo_emby
        DataSourceType.PLEX -> R.drawable.plex_logos
    }

/**
 * Without this name, the function's JVM signature would clash with the getter of img.
 */
@JvmName("imgOf")
fun DataSourceType.getImg(): Int = img
