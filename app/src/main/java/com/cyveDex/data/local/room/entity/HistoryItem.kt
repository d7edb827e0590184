package com.cyveDex.data.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/** A visited page. */
@Entity
data class HistoryItem(
    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    var title: String? = null,
    var url: String,
    var datetime: Long = Date().time,
    var favicon: ByteArray? = null,
)
