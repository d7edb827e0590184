/*
 * Three display strings for one track, compared by value as data.
 */
package com.welsavo.app.ui.screens.player

data class TrackDisplayInfo(
    val title: String,
    val subtitle: String,
    val description: String,
)
