/*
 * Undoes the player screen's window and audio changes when its Compose effect is disposed. It
 * restores the saved orientation and music volume, drops keep-screen-on and the brightness
 * override, and shows the system bars again.
 */
package com.welsavo.app.ui.screens.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowCompat

internal class PlayerScreenRestoreEffect(
    private val currentView: View,
    private val activity: Activity?,
    private val originalRequestedOrientation: Int?,
    private val useDeviceVolumeInPlayer: Boolean,
    private val audioManager: AudioManager,
    private val originalVolume: Int
) : DisposableEffectResult {
    override fun dispose() {
        currentView.keepScreenOn = false
        // With a null activity, only the view's keep-screen-on flag is cleared.
        activity?.apply {
            // A null saved orientation falls back to unspecified, so the system chooses.
            requestedOrientation = originalRequestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (!useDeviceVolumeInPlayer) {
                // Flags of 0 set the volume without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0)
            }
            val attrs = window.attributes
            attrs.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            // The edited attributes only take effect once they are assigned back to the window.
            window.attributes = attrs
            // Bring the system bars back after leaving the player
            WindowCompat.getInsetsController(window, window.decorView).show(519)
        }
    }
}
