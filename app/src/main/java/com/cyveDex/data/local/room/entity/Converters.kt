/*
 * Room type converters that store a video's request list and format list as JSON text and rebuild
 * them when a row is read.
 */
package com.cyveDex.data.local.room.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request

/** Stores the download requests of a video as JSON: url and headers of each. */
class DownloadUrlsConverter {
    /**
     * Only url and headers are kept, so rebuilt requests carry no body and use the builder's
     * default GET method.
     */
    private data class RequestJson(val url: String, val headers: Map<String, String>)

    @TypeConverter
    fun fromSource(requests: List<Request>): String =
        Gson().toJson(requests.map { r -> RequestJson(r.url.toString(), r.headers.associate { it.first to it.second }) })

    @TypeConverter
    fun toSource(json: String): List<Request> {
        val type = object : TypeToken<List<RequestJson>>() {}.type
        // Gson returns null for empty text, and that becomes an empty list instead of a null.
        val list: List<RequestJson> = Gson().fromJson(json, type) ?: emptyList()
        return list.map { Request.Builder().url(it.url).headers(it.headers.toHeaders()).build() }
    }
}

class FormatsConverter {
    @TypeConverter
    fun convertFormatListToJSONString(formats: VideFormatEntityList): String = Gson().toJson(formats)

    /**
     * A null result from Gson becomes an empty VideFormatEntityList.
     */
    @TypeConverter
    fun convertJSONStringToFormatList(json: String): VideFormatEntityList =
        Gson().fromJson(json, VideFormatEntityList::class.java) ?: VideFormatEntityList()
}
