/*
 * Room queries on the AdHost table, whose only column, host, is its key.
 */
package com.cyveDex.data.local.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyveDex.data.local.room.entity.AdHost

@Dao
interface AdHostDao {
    /**
     * Without a conflict strategy, a host already stored makes this insert fail, while
     * insertAdHosts below replaces duplicates.
     */
    @Insert
    suspend fun insertAdHost(adHost: AdHost)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAdHosts(adHosts: Set<AdHost>)

    @Delete
    suspend fun deleteAdHost(host: AdHost)

    @Delete
    suspend fun deleteAdHosts(adHosts: Set<AdHost>)

    @Query("DELETE FROM AdHost")
    suspend fun deleteAllAdHosts()

    @Query("SELECT EXISTS(SELECT * FROM AdHost WHERE host = :host)")
    fun isAdHost(host: String): Boolean

    @Query("SELECT * FROM AdHost")
    suspend fun getAdHosts(): List<AdHost>

    @Query("SELECT COUNT(*) FROM AdHost")
    suspend fun getHostsCount(): Int
}
