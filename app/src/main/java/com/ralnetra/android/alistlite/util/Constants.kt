/*
 * Maps each manifest permission string to the reason the app needs it. The permission list
 * describes its rows with these texts.
 */
package com.ralnetra.android.alistlite.util

import android.Manifest

object Constants {
    /** What each permission the app asks for is used for; the permission list shows only these. */
    @JvmField
    val permissionDescriptionMap: Map<String, String> = mapOf(
        Manifest.permission.INTERNET to "Serve files to other devices and reach network shares",
        Manifest.permission.ACCESS_NETWORK_STATE to "Tell which network the server is reached on",
        Manifest.permission.FOREGROUND_SERVICE to "Keep the file server running in the background",
        Manifest.permission.POST_NOTIFICATIONS to "Show that the file server is running",
        Manifest.permission.READ_EXTERNAL_STORAGE to "Read files on the device storage",
        Manifest.permission.READ_MEDIA_VIDEO to "Read the videos on the device",
        Manifest.permission.READ_MEDIA_AUDIO to "Read the music on the device",
    )
}
