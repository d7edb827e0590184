/*
 * Pairs an audio and a subtitle stream index, either possibly null.
 */
package com.welsavo.app.ui.screens.player

data class PreferredStreamIndexes(
    val audioStreamIndex: Int?,
    val subtitleStreamIndex: Int?
)
