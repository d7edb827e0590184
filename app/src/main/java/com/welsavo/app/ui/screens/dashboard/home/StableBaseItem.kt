/*
 * Holds a flat set of nullable item fields plus lazily computed display values derived from the
 * name and the user's played percentage.
 */
package com.welsavo.app.ui.screens.dashboard.home

import com.welsavo.data.model.UserItemDataDto

data class StableBaseItem(
    val id: String?,
    val name: String?,
    val type: String?,
    val seriesId: String?,
    val seriesName: String?,
    val productionYear: Int?,
    val userData: UserItemDataDto?,
    val episodeCount: Int?,
    val recursiveItemCount: Int?,
    val collectionType: String?
) {
    // Memoized computed properties
    val displayTitle: String by lazy { name ?: "Unknown Title" }
    /**
     * Any played percentage above zero counts as played; null user data or a null percentage gives
     * false.
     */
    val isPlayed: Boolean by lazy { userData?.playedPercentage?.let { it > 0.0 } ?: false }
    /**
     * Turns a percentage into a fraction, so 45.0 becomes 0.45f; missing data gives 0f.
     */
    val playProgress: Float by lazy { (userData?.playedPercentage?.toFloat() ?: 0f) / 100f }
}
