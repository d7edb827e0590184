/*
 * Loads six Navidrome counts concurrently as async children of the caller's scope and returns once
 * all finish; results arrive through the Ref holders, so callers read each element afterward.
 */
package live.alist.mpv.musicml.api.client.navidrome

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadDataInfoCounts(
        server: NavidromeDatasourceServer,
        album: Ref.ObjectRef<Int?>,
        artist: Ref.ObjectRef<Int?>,
        music: Ref.ObjectRef<Int?>,
        playlist: Ref.ObjectRef<Int?>,
        genres: Ref.ObjectRef<Int?>,
        favorite: Ref.ObjectRef<Int?>
) {
    val albumJob = async { server.loadAlbumCount(album) }
    val artistJob = async { server.loadArtistCount(artist) }
    val musicJob = async { server.loadMusicCount(music) }
    val playlistJob = async { server.loadPlaylistCount(playlist) }
    val genresJob = async { server.loadGenresCount(genres) }
    val favoriteJob = async { server.loadFavoriteCount(favorite) }

    // All jobs start above, so these sequential awaits only wait and do not serialize the loads.
    albumJob.await()
    artistJob.await()
    musicJob.await()
    playlistJob.await()
    genresJob.await()
    favoriteJob.await()
}
