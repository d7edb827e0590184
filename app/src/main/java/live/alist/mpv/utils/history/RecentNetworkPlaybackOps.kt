package live.alist.mpv.utils.history

import kotlinx.coroutines.flow.Flow
import live.alist.mpv.database.entities.RecentNetworkPlaybackEntity
import live.alist.mpv.domain.recentnetworkplayback.repository.RecentNetworkPlaybackRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The recently played network folders, for the network screen.
 */
object RecentNetworkPlaybackOps : KoinComponent {
    // Looked up on each use: this object outlives the Koin container it would otherwise keep.
    private val repository: RecentNetworkPlaybackRepository get() = get()

    fun observeAllRecentNetworkPlayback(): Flow<List<RecentNetworkPlaybackEntity>> = repository.observeAllRecentPlays()

    suspend fun deleteRecentNetworkPlayback(playback: RecentNetworkPlaybackEntity) = repository.deleteRecentNetworkPlay(playback)
}
