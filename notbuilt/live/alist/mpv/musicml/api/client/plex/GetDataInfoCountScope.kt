/*
 * Starts six count loads against one Plex server at the same time, all inside the caller's
 * coroutine scope. Each load writes its result into its own Ref holder, and the function returns
 * only after all six have finished.
 */
package live.alist.mpv.musicml.api.client.plex

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getDataInfoCountScope(
    album: Ref.ObjectRef<Any?>,
    server: PlexDatasourceServer,
    artist: Ref.ObjectRef<Any?>,
    music: Ref.ObjectRef<Any?>,
    playlist: Ref.ObjectRef<Int?>,
    genres: Ref.ObjectRef<Any?>,
    favorite: Ref.ObjectRef<Any?>
) {
    // Each async starts at once, so all six requests run concurrently rather than one after
    // another.
    val deferredLoadData1 = async { loadAlbumCount( album, server) }
    val deferredLoadData2 = async { loadArtistCount( artist, server) }
    val deferredLoadData3 = async { loadMusicCount(music, server) }
    val deferredLoadData4 = async { loadPlaylistCount( playlist, server) }
    val deferredLoadData5 = async { loadGenresCount( genres, server) }
    val deferredLoadData6 = async { loadFavoriteCount( favorite, server) }

    // The awaits only wait for completion. The counts come back through the Ref holders, not
    // through these return values.
    deferredLoadData1.await()
    deferredLoadData2.await()
    deferredLoadData3.await()
    deferredLoadData4.await()
    deferredLoadData5.await()
    deferredLoadData6.await()
}
