package live.alist.mpv.musicml.localdata.data.player

import androidx.room.Entity
import androidx.room.PrimaryKey
import live.alist.mpv.musicml.localdata.enums.MusicPlayTypeEnum
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum

/**
 * The saved player state of a connection (xy_player): the queue's source, the current song and
 * the play mode.
 */
@Entity(tableName = "xy_player")
data class XyPlayer(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val connectionId: Long? = null,
    val dataType: MusicPlayTypeEnum = MusicPlayTypeEnum.FOUNDATION,
    val musicId: String = "",
    val headTime: Long = 0L,
    val endTime: Long = 0L,
    val playerType: PlayerTypeEnum = PlayerTypeEnum.SEQUENTIAL_PLAYBACK,
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val ifSkip: Boolean = false,
    val albumId: String = "",
    val artistId: String? = null,
)
