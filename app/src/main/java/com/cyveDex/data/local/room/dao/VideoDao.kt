/*
 * Room access to detected videos. An insert replaces the row with the same id, and a lookup finds
 * a video by the page URL it was found on.
 */
package com.cyveDex.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyveDex.data.local.room.entity.VideoInfo
import io.reactivex.rxjava3.core.Maybe

@Dao
interface VideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideo(videoInfo: VideoInfo)

    /**
     * Matches on originalUrl, not on id. The Maybe completes empty when no row matches.
     */
    @Query("SELECT * FROM VideoInfo WHERE originalUrl = :url")
    fun getVideoById(url: String): Maybe<VideoInfo>
}
