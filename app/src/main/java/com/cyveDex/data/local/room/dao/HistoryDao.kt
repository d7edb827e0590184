/*
 * Browsing history stored in Room and read newest first.
 */
package com.cyveDex.data.local.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyveDex.data.local.room.entity.HistoryItem
import io.reactivex.rxjava3.core.Flowable

@Dao
interface HistoryDao {
    /**
     * The Flowable re-emits the sorted list whenever the table changes.
     */
    @Query("SELECT * FROM HistoryItem ORDER BY datetime DESC")
    fun getHistory(): Flowable<List<HistoryItem>>

    /**
     * REPLACE means saving an item whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistoryItem(item: HistoryItem)

    @Delete
    fun deleteHistoryItem(item: HistoryItem)

    @Query("DELETE FROM HistoryItem")
    fun clear()
}
