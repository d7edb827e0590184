/*
 * Fetches one series item by id and publishes it and its name into two states. A failed result or
 * an exception clears the item.
 */
package com.welsavo.app.ui.screens.detail

import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

/**
 * Load Series Item Details
 */
internal suspend fun loadSeriesItem(
    mediaRepository: MediaRepository,
    seriesId: String,
    seriesItem: androidx.compose.runtime.MutableState<BaseItemDto?>,
    seriesName: androidx.compose.runtime.MutableState<String?>
) {
    // Only the name is cleared up front, so the previous item stays set during the fetch while its
    // name does not.
    seriesName.value = null
    try {
        val result = mediaRepository.getItemById(seriesId)
        if (result.isSuccess) {
            val item = result.getOrThrow()
            seriesItem.value = item
            seriesName.value = item.name?.takeIf { it.isNotBlank() }
        } else {
            seriesItem.value = null
        }
    } catch (_: Exception) {
        seriesItem.value = null
        seriesName.value = null
    }
}
