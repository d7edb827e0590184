/*
 * Maps a stream of image auth states to a cold stream of image URLs for one item, with size,
 * quality, tag, enhancer and type options fixed at construction.
 */
package com.welsavo.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ImageUrlFlow(
    private val upstream: Flow<MediaRepository.ImageAuthState>,
    private val itemId: String,
    private val width: Int?,
    private val height: Int?,
    private val quality: Int?,
    private val imageTag: String?,
    private val enableImageEnhancers: Boolean,
    private val imageType: String
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call subscribes to upstream anew with a fresh collector, which emits
        // exactly one value per upstream state.
        upstream.collect(
            ImageUrlFlowCollector(
                downstream = collector,
                itemId = itemId,
                width = width,
                height = height,
                quality = quality,
                imageTag = imageTag,
                enableImageEnhancers = enableImageEnhancers,
                imageType = imageType
            )
        )
    }
}
