package com.cyveDex.util

import androidx.room.TypeConverter
import com.cyveDex.data.local.room.entity.DownloadUrlsConverter
import com.cyveDex.data.local.room.entity.FormatsConverter
import com.cyveDex.data.local.room.entity.VideoInfo
import com.google.gson.Gson
import com.google.gson.JsonObject

/** Stores the VideoInfo of a ProgressInfo row as one JSON text column. */
class RoomConverter {
    private val urls = DownloadUrlsConverter()
    private val formats = FormatsConverter()

    @TypeConverter
    fun convertListVideosToJson(video: VideoInfo): String {
        val json = JsonObject()
        json.addProperty("id", video.id)
        json.addProperty("downloadUrls", urls.fromSource(video.downloadUrls))
        json.addProperty("title", video.title)
        json.addProperty("ext", video.ext)
        json.addProperty("thumbnail", video.thumbnail)
        json.addProperty("duration", video.duration)
        json.addProperty("originalUrl", video.originalUrl)
        json.addProperty("formats", formats.convertFormatListToJSONString(video.formats))
        json.addProperty("isRegular", video.isRegularDownload)
        return json.toString()
    }

    @TypeConverter
    fun convertJsonToVideo(text: String): VideoInfo {
        val json = Gson().fromJson(text, JsonObject::class.java)
        return VideoInfo(
            id = json.get("id").asString,
            downloadUrls = urls.toSource(json.get("downloadUrls").asString),
            title = json.get("title").asString,
            ext = json.get("ext").asString,
            thumbnail = json.get("thumbnail").asString,
            duration = json.get("duration").asLong,
            originalUrl = json.get("originalUrl").asString,
            formats = formats.convertJSONStringToFormatList(json.get("formats").asString),
            isRegularDownload = json.get("isRegular").asBoolean,
        )
    }
}
