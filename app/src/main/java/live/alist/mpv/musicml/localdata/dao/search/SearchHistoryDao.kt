/*
 * Declares Room queries on search_history for saving rows, streaming every row as a Flow, updating
 * by id, finding one row by its query text, and clearing the table.
 */
package live.alist.mpv.musicml.localdata.dao.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import kotlinx.coroutines.flow.Flow

import live.alist.mpv.musicml.localdata.data.search.SearchHistory

@Dao
interface SearchHistoryDao {
    /**
     * On a conflicting key the old row is replaced instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(data: SearchHistory)

    @Query("SELECT * FROM search_history")
    fun selectListAll(): Flow<List<SearchHistory>>

    @Update
    suspend fun update(data: SearchHistory)

    /**
     * Returns null when no row matches; if several rows share the text, LIMIT 1 keeps only one of
     * them.
     */
    @Query("SELECT * FROM search_history WHERE searchQuery = :searchQuery LIMIT 1")
    suspend fun selectOneBySearchQuery(searchQuery: String): SearchHistory?

    @Query("DELETE FROM search_history")
    suspend fun deleteAll()
}
