/*
 * Holds the database handle for XyLibraryDao, which declares no queries, so there is nothing to
 * run.
 */
package live.alist.mpv.musicml.localdata.dao.library

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class XyLibraryDao_Impl(
  __db: RoomDatabase,
) : XyLibraryDao {
  private val __db: RoomDatabase = __db

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
