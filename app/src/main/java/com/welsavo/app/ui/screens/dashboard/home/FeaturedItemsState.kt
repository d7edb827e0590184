package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welsavo.data.model.BaseItemDto

// Takes over the metadata qualified items once assets are ready, or when nothing is shown yet.
internal fun updateStableFeaturedItems(
    currentAssetsReady: Boolean,
    metadataQualifiedFeaturedItems: State<List<BaseItemDto>>,
    stableFeaturedItems: MutableState<List<BaseItemDto>>,
) {
    // The shown list is replaced only once assets are ready, and an empty qualified list never
    // clears it.
    if (currentAssetsReady && metadataQualifiedFeaturedItems.value.isNotEmpty()) {
        stableFeaturedItems.value = metadataQualifiedFeaturedItems.value
    } else if (stableFeaturedItems.value.isEmpty() && metadataQualifiedFeaturedItems.value.isNotEmpty()) {
        stableFeaturedItems.value = metadataQualifiedFeaturedItems.value
    }
}

// Sets the flag once metadata qualified items exist while the condition is not yet met.
internal fun markFeaturedItemsAvailable(
    condition: Boolean,
    metadataQualifiedFeaturedItems: State<List<BaseItemDto>>,
    featuredItemsAvailable: MutableState<Boolean>,
) {
    // One-way: this only ever sets the flag to true, never back to false.
    if (!featuredItemsAvailable.value && !condition && metadataQualifiedFeaturedItems.value.isNotEmpty()) {
        featuredItemsAvailable.value = true
    }
}
