package live.alist.mpv.musicml.localdata.dao.music

import androidx.room.Dao
import androidx.room.Transaction
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum

/**
 * Songs of the current connection (xy_music) and the lists that point at them.
 */
@Dao
interface XyMusicDao {
    /**
     * Stores the songs and records them in the list of [dataType]; for RECOMMEND that is the
     * recommendation history, tagged with the [library] ids.
     */
    @Transaction
    suspend fun saveBatch(
        data: List<XyMusic>,
        dataType: MusicDataTypeEnum,
        connectionId: Long,
        library: String? = null,
    )

    /** Removes the songs [removeSongIds] that were cached for the list of [dataType]. */
    @Transaction
    suspend fun removeByType(dataType: MusicDataTypeEnum, removeSongIds: List<String>)

    /** The cached song [itemId]; null when xy_music holds none. */
    suspend fun selectById(itemId: String): XyMusic?
}
