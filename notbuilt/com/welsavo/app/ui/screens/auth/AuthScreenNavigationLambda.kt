/*
 * Dispatches on type to run one of several handlers that all take the same two callbacks,
 * returning whatever that handler returns. Type 0 needs no helper: it calls onLoginSuccess, then
 * onBackBypass, and returns Unit.
 */
package com.welsavo.app.ui.screens.auth

import live.alist.mpv.musicml.ui.components.lambdaSwipeRefresh
import live.alist.mpv.ui.browser.dialogs.lambdaAddToPlaylist
import live.alist.mpv.ui.browser.dialogs.lambdaDeleteConfirmation
import live.alist.mpv.ui.browser.playlist.lambdaPlaylistDetail1
import live.alist.mpv.ui.browser.playlist.lambdaPlaylistDetail2
import live.alist.mpv.ui.player.controls.lambdaPlayerControlsLandscape
import live.alist.mpv.ui.player.controls.lambdaPlayerControlsPortrait

// Shared holder of two callbacks; type selects which callback pair handler runs.
class AuthScreenNavigationLambda(
    private val onLoginSuccess: () -> Unit,
    private val onBackBypass: () -> Unit,
    private val type: Int
) : () -> Any {
    override operator fun invoke(): Any {
        return when (type) {
            0 -> {
                onLoginSuccess()
                onBackBypass()
                Unit
            }
            // Types 1 to 6 map to one imported helper each, and every other value, including
            // negatives, falls through to the portrait controls helper.
            1 -> lambdaSwipeRefresh(onLoginSuccess, onBackBypass)
            2 -> lambdaAddToPlaylist(onLoginSuccess, onBackBypass)
            3 -> lambdaDeleteConfirmation(onLoginSuccess, onBackBypass)
            4 -> lambdaPlaylistDetail1(onLoginSuccess, onBackBypass)
            5 -> lambdaPlaylistDetail2(onLoginSuccess, onBackBypass)
            6 -> lambdaPlayerControlsLandscape(onLoginSuccess, onBackBypass)
            else -> lambdaPlayerControlsPortrait(onLoginSuccess, onBackBypass)
        }
    }
}
