/*
 * Reads and writes the supported-page list and the top pages through Room; both inserts replace a
 * row with the same key.
 */
package com.cyveDex.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyveDex.data.local.room.entity.PageInfo
import com.cyveDex.data.local.room.entity.SupportedPage
import io.reactivex.rxjava3.core.Maybe

@Dao
interface ConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSupportedPage(supportedPage: SupportedPage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPage(pageInfo: PageInfo)

    /**
     * Reads the same PageInfo table that PageDao serves.
     */
    @Query("SELECT * FROM PageInfo")
    fun getAllTopPages(): Maybe<List<PageInfo>>

    @Query("SELECT * FROM SupportedPage")
    fun getSupportedPages(): Maybe<List<SupportedPage>>
}
