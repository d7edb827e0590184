/*
 * Room table of headTime and endTime values per album and connection. Room assigns the id when it
 * is left at 0.
 */
package live.alist.mpv.musicml.localdata.data.setting

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SkipTime(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    var albumId: String = "",
    var headTime: Long = 0L,
    var endTime: Long = 0L,
    var connectionId: Long
)
