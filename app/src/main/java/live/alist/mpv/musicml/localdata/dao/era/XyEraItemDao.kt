package live.alist.mpv.musicml.localdata.dao.era

import androidx.room.Dao

/**
 * Year ranges for the year filter (xy_era_item).
 */
@Dao
interface XyEraItemDao
