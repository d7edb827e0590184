package live.alist.mpv.utils.media

import java.io.File
import live.alist.mpv.database.dao.PlaybackStateDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Upkeep of saved playback states (keyed by the file's name) when files go away.
 */
object PlaybackStateOps : KoinComponent {
    private val dao: PlaybackStateDao by inject()

    suspend fun onVideoDeleted(path: String) = dao.deleteByTitle(File(path).name)
}
