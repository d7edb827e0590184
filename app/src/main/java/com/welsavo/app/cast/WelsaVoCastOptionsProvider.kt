/*
 * Supplies the Google Cast framework with its configuration. It takes the receiver app id from a
 * string resource and registers no additional session providers.
 */
package com.welsavo.app.cast

import android.content.Context

import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

import live.alist.mpv.R

class WelsaVoCastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        // Fall back to the default media receiver when no receiver app id is configured
        val appId = context.getString(R.string.cast_receiver_app_id)
            .ifBlank { CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID }

        // Default LaunchOptions are used, a saved session is resumed, and the framework's
        // reconnection service is enabled.
        return CastOptions.Builder()
            .setReceiverApplicationId(appId)
            .setLaunchOptions(LaunchOptions())
            .setResumeSavedSession(true)
            .setEnableReconnectionService(true)
            .build()
    }

    /**
     * Returns an empty list, so no extra session types are added beyond the framework's own Cast
     * sessions.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider> {
        return emptyList()
    }
}
