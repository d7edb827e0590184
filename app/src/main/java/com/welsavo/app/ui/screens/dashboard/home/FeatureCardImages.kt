/*
 * Holds the optional image links and a version key that describe one feature card's artwork.
 */
package com.welsavo.app.ui.screens.dashboard.home

data class FeatureCardImages(
    val lowBackdropUrl: String?,
    val backdropUrl: String?,
    val logoUrl: String?,
    val versionKey: String?
)
