package com.cyveDex.data.local.room.entity

/** One downloadable format of a detected video. */
data class VideoFormatEntity(
    var formatId: String = "",
    var format: String = "",
    var ext: String = "",
    var url: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var fileSize: Long = 0,
    var httpHeaders: Map<String, String> = emptyMap(),
)

/** The formats of one video, stored as one JSON column (FormatsConverter). */
data class VideFormatEntityList(var formats: List<VideoFormatEntity> = emptyList())
