/*
 * Pairs a display label with an optional stream index for a selectable cast track.
 */
package com.welsavo.app.ui.screens.cast

data class CastTrackOption(
    val label: String,
    val streamIndex: Int?
)
