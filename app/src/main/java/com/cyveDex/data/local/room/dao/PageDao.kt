/*
 * Room access to the PageInfo table of bookmarks and top pages. Inserts replace any row that has
 * the same link, which is the primary key. The full list is read in ascending order by the order
 * column, and single rows are looked up by name.
 */
package com.cyveDex.data.local.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cyveDex.data.local.room.entity.PageInfo
import io.reactivex.rxjava3.core.Observable

@Dao
interface PageDao {
    /**
     * REPLACE deletes the existing row with the same link and then inserts this one, so saving a
     * page twice keeps one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPageInfo(pageInfo: PageInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllPageInfo(pageInfos: List<PageInfo>)

    @Delete
    fun deletePageInfo(pageInfo: PageInfo)

    @Update
    fun updatePageInfo(pageInfo: PageInfo)

    /**
     * Room emits the whole sorted list again after each change to the table. The column name order
     * is quoted with backticks because ORDER is an SQL keyword.
     */
    @Query("SELECT * FROM PageInfo ORDER BY `order` ASC")
    fun getPageInfos(): Observable<List<PageInfo>>

    @Query("DELETE FROM PageInfo")
    fun deleteAll()

    /**
     * Returns null when no row matches. Names are not unique, and there is no ORDER BY, so with
     * duplicate names the row returned is unspecified.
     */
    @Query("SELECT * FROM PageInfo WHERE name = :name LIMIT 1")
    fun getPageInfoByName(name: String): PageInfo?

    @Query("UPDATE PageInfo SET link = :link WHERE name = :name")
    fun updateLinkByName(name: String, link: String)
}
