package com.cyveDex.data.local.room.entity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * A bookmark / top page. Rows are keyed by link (see PageDao_Impl).
 */
@Entity
data class PageInfo(
    var id: String = UUID.randomUUID().toString(),
    var isSystem: Boolean = true,
    var name: String = "",
    @PrimaryKey var link: String = "",
    var icon: String = "",
    var favicon: ByteArray? = null,
    var order: Int = 0,
) {
    /** The name, or the link's host when no name was given. */
    fun getTitleFiltered(): String {
        if (name.isNotBlank()) return name.trim()
        return link.removePrefix("https://").removePrefix("http://").removePrefix("www.").substringBefore('/')
    }

    fun faviconBitmap(): Bitmap? {
        val bytes = favicon ?: return null
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
