package live.alist.mpv.utils.media

import java.io.File
import live.alist.mpv.database.dao.PlaybackStateDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Upkeep of saved playback states (keyed by the file's name) when files go away.
 */
object PlaybackStateOps : KoinComponent {
    // Looked up on each use: this object outlives the Koin container it would otherwise keep.
    private val dao: PlaybackStateDao get() = get()

    suspend fun onVideoDeleted(path: String) = dao.deleteByTitle(File(path).name)
}
