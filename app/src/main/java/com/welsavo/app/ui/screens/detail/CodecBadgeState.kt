/*
 * Bundles three boolean flags and three text labels into one read-only value, with structural
 * equality generated by the data class.
 */
package com.welsavo.app.ui.screens.detail

data class CodecBadgeState(
    val has4K: Boolean,
    val hdrBadgeText: String,
    val hasSpatialAudio: Boolean,
    val dolbyAudioBadgeText: String,
    val hasDolbyAtmos: Boolean,
    val audioChannelBadgeText: String
)
