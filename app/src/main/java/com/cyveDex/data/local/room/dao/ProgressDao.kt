/*
 * Room access to stored download progress rows. Inserts replace a row with the same id, and
 * getProgressInfos streams the whole table, emitting it again after each change.
 */
package com.cyveDex.data.local.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyveDex.data.local.room.entity.ProgressInfo
import io.reactivex.rxjava3.core.Flowable

@Dao
interface ProgressDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProgressInfo(progressInfo: ProgressInfo)

    @Delete
    fun deleteProgressInfo(progressInfo: ProgressInfo)

    @Query("SELECT * FROM ProgressInfo")
    fun getProgressInfos(): Flowable<MutableList<ProgressInfo>>
}
