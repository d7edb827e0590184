/*
 * Builds one image URL, or null, from each auth state it receives and passes it straight to the
 * downstream collector, so downstream sees one value per upstream emission.
 */
package com.welsavo.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal class ImageUrlFlowCollector(
    private val downstream: FlowCollector<String?>,
    private val itemId: String,
    private val width: Int?,
    private val height: Int?,
    private val quality: Int?,
    private val imageTag: String?,
    private val enableImageEnhancers: Boolean,
    private val imageType: String
) : FlowCollector<MediaRepository.ImageAuthState> {
    override suspend fun emit(value: MediaRepository.ImageAuthState) {
        val serverUrl = value.serverUrl
        // Emits null when there is no server or no item to build a URL for
        val imageUrl: String? = if (serverUrl != null && itemId.isNotEmpty()) {
            // Query parameters are added in a fixed order, and only for options that were
            // supplied.
            val params = mutableListOf<Pair<String, String>>()
            if (width != null) {
                params.add(Pair("width", width.toString()))
            }
            if (height != null) {
                params.add(Pair("height", height.toString()))
            }
            if (quality != null) {
                params.add(Pair("quality", quality.toString()))
            }
            // A tag that is empty or only whitespace is left out.
            if (imageTag != null && !imageTag.isBlank()) {
                params.add(Pair("tag", imageTag))
            }
            // Both flags are sent together when enhancers are off; nothing is added when they are
            // on.
            if (!enableImageEnhancers) {
                params.add(Pair("HasImageEnhancers", "false"))
                params.add(Pair("EnableImageEnhancers", "false"))
            }
            // For example, itemId "abc" with imageType "Primary" gives the path
            // Items/abc/Images/Primary, which buildServerUrl joins with the server URL and params.
            buildServerUrl(serverUrl, "Items/" + itemId + "/Images/" + imageType, params)
        } else {
            null
        }
        downstream.emit(imageUrl)
    }
}
