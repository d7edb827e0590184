/*
 * Holds the cover URLs of an album, song or artist for Compose. Each remember helper keeps its
 * CoverImageUrls across recompositions until its keys change. Only the artist backdrop variant
 * sets a fallback.
 */
package live.alist.mpv.musicml.config.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.localdata.data.music.XyMusic

/**
 * The cover of an item: [primaryUrl] is shown, [fallbackUrl] when it fails.
 */
data class CoverImageUrls(val primaryUrl: String?, val fallbackUrl: String? = null)

/**
 * A new object is built only when url changes.
 */
@Composable
fun rememberRawCoverUrls(url: String?): CoverImageUrls = remember(url) { CoverImageUrls(url) }

@Composable
fun rememberAlbumCoverUrls(album: XyAlbum?): CoverImageUrls = rememberRawCoverUrls(album?.pic)

@Composable
fun rememberMusicCoverUrls(music: XyMusic?): CoverImageUrls = rememberRawCoverUrls(music?.pic)

@Composable
fun rememberArtistCoverUrls(artist: XyArtist?): CoverImageUrls = rememberRawCoverUrls(artist?.pic)

/**
 * The backdrop is shown first, and the artist picture is used if it fails. Either change rebuilds
 * the pair.
 */
@Composable
fun rememberArtistBackdropCoverUrls(artist: XyArtist?): CoverImageUrls =
    remember(artist?.backdrop, artist?.pic) { CoverImageUrls(artist?.backdrop, artist?.pic) }
