/*
 * Value-compared option holding an id, a display label and description.
 */
package com.welsavo.app.ui.screens.player

data class StreamingQualityOption(
    val id: String,
    val label: String,
    val description: String
)
