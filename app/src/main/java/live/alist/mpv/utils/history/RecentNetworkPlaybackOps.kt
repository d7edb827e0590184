package live.alist.mpv.utils.history

import kotlinx.coroutines.flow.Flow
import live.alist.mpv.database.entities.RecentNetworkPlaybackEntity
import live.alist.mpv.domain.recentnetworkplayback.repository.RecentNetworkPlaybackRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The recently played network folders, for the network screen.
 */
object RecentNetworkPlaybackOps : KoinComponent {
    private val repository: RecentNetworkPlaybackRepository by inject()

    fun observeAllRecentNetworkPlayback(): Flow<List<RecentNetworkPlaybackEntity>> = repository.observeAllRecentPlays()

    suspend fun deleteRecentNetworkPlayback(playback: RecentNetworkPlaybackEntity) = repository.deleteRecentNetworkPlay(playback)
}
