package com.welsavo.app.util.image

import java.io.File
import java.util.Locale

/** Sizes of the image caches, as the cache settings show them. */
object ImageLoaderConfig {
    /** The bytes of every file below [folder]; 0 when it does not exist. */
    fun getFolderSize(folder: File): Long = folder.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    /** [bytes] in B, KB, MB or GB, with one decimal above bytes. */
    fun formatFileSize(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = listOf("KB", "MB", "GB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
