/*
 * Takes a single untyped argument, picks an action by its runtime type, and returns that action's
 * result. Null input and unmatched types both return null. The actions include running a Runnable,
 * attaching a text classification session, trimming a disk cache, rebuilding danmaku tracks,
 * reloading player settings into UI state, deciding on a splash screen, failing callbacks, turning
 * songs into queue items, launching a media picker and opening then closing an SMB share. The
 * branches share no state with one another, and the first branch whose type matches is the one
 * that runs.
 */
package com.pelmezo

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat.QueueItem
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.paging.MulticastedPagingData
import coil3.disk.DiskLruCache
import com.dravinor.danmaku.ui.DanmakuHostState
import com.dravinor.danmaku.ui.FloatingTrack
import com.dravinor.danmaku.ui.TopBottomTrack
import com.dravinor.danmaku.ui.setTrackCountImpl
import com.google.firebase.sessions.settings.SessionConfigs
import com.hierynomus.smbj.SMBClient
import com.hierynomus.smbj.auth.AuthenticationContext
import com.hierynomus.smbj.share.DiskShare
import com.welsavo.app.ui.screens.dashboard.settings.PlayerSettingsViewModel
import com.welsavo.app.ui.splash.SplashViewModel
import java.io.IOException
import java.util.ArrayList
import okio.blackholeSink
import okio.buffer
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.screen.crop.ImageCropState

@Suppress("UNCHECKED_CAST")
internal fun runOnUI1(task: Any?): Any? {
    // The return type is Any? because each branch yields something different: Unit, the task
    // itself, a session, a list, or null.
    return if (task == null) null
    else when(task){
        is Runnable -> task.run()
        is PlatformSelectionBehaviorsImpl -> {
            // The widget type string depends only on whether the selection is editable:
            // EditableText becomes "edittext" and StaticText becomes "textview".
            val context = task.context
            val type = task.selectedTextType
            val textClassificationManager = context.getSystemService(
                TextClassificationManager::class.java
            )
            val widgetType = when (type) {
                SelectedTextType.EditableText -> "edittext"
                SelectedTextType.StaticText -> "textview"
            }
            val textClassificationContext = TextClassificationContext.Builder(
                context.packageName, widgetType
            ).build()
            // The new session is stored on the task and then read back, so this branch returns the
            // session it just assigned.
            task.also {
                it.textClassificationSession = 
                    textClassificationManager.createTextClassificationSession(
                        textClassificationContext
                    )
            }.textClassificationSession
        }
        is TooltipStateImpl -> task.dismiss()
        is MulticastedPagingData<*> -> Unit
        is DiskLruCache -> (task as? DiskLruCache)?.run {
            // Trimming and journal rewriting happen under the cache's lock, so they cannot
            // interleave with other code that synchronizes on the same lock.
            synchronized(lock) {
                if (!initialized || closed) {
                    // This is a non-local return out of the inline run block, so runOnUI1 itself
                    // returns Unit and a cache that is uninitialized or closed is left untouched.
                    return Unit
                }
                try {
                    trimToSize()
                } catch (e: IOException) {
                    // A failed trim only sets a flag, and the journal check below still runs.
                    mostRecentTrimFailed = true
                }
                try {
                    // The journal is rewritten only after 2000 or more operations since the last
                    // rewrite.
                    if (operationsSinceRewrite >= 2000) {
                        writeJournal()
                    }
                } catch (e: IOException) {
                    mostRecentRebuildFailed = true
                    // After a failed rebuild, journal writes go to a sink that discards them, so
                    // later appends do not reach the broken journal.
                    journalWriter = blackholeSink().buffer()
                }
            }
        }
        is DanmakuHostState -> (task as? DanmakuHostState)?.run {
            val currentConfig = config
            val trackHeight = trackHeight
            // A zero or negative track height returns early, before it can be used as a divisor
            // below.
            if (trackHeight <= 0) return Unit
            // Example: hostHeight 1000, trackHeight 40 and displayArea 0.5 give 1000/40*0.5 =
            // 12.5, which floors to 12. With hostHeight 20 the result is 0.25, which floors to 0
            // and is raised to 1.
            val totalTracks = kotlin.math.floor(
                hostHeight.toFloat() / trackHeight * currentConfig.displayArea
            ).coerceAtLeast(1f).toInt()
            // Speed and separation are converted from Dp config values to pixels with the host's
            // density before the tracks are built.
            val baseSpeed = density.run { currentConfig.baseSpeed.toPx() }
            val safeSeparation = density.run { currentConfig.safeSeparation.toPx() }
            // For a disabled track kind, takeIf yields null and the elvis turns it into a count of
            // 0. The lambda builds FloatingTrack instances from the pixel values above.
            setTrackCountImpl(
                totalTracks.takeIf { currentConfig.enableFloating } ?: 0,
                floatingTracks
            ) {
                FloatingTrack(baseSpeed, safeSeparation)
            }
            // Top and bottom tracks use the same totalTracks, so when both are enabled each gets
            // the same count.
            setTrackCountImpl(
                totalTracks.takeIf { currentConfig.enableTop } ?: 0,
                topTracks
            ) { TopBottomTrack(currentConfig.viewLive) }
            setTrackCountImpl(
                totalTracks.takeIf { currentConfig.enableBottom } ?: 0,
                bottomTracks
            ) { TopBottomTrack(currentConfig.viewLive) }
        }
        is SessionConfigs -> task
        is PlayerSettingsViewModel -> (task as? PlayerSettingsViewModel)?.run {
            // The current state is copied with the listed fields re-read, so any field not named
            // keeps its value. A missing key falls back to the default given with it.
            val current = _uiState.value
            val preferences = playerPreferences.prefs
            // getString can return null, and that case also becomes "Auto".
            _uiState.value = current.copy(
                isHardwareAccelerationEnabled = preferences.getBoolean(
                    "hardware_acceleration_enabled",
                    true
                ),
                isAsyncMediaCodecEnabled = preferences.getBoolean("async_mediacodec_enabled", false),
                decoderPriority = preferences.getString("decoder_priority", "Auto") ?: "Auto",
                streamingQuality = playerPreferences.streamingQuality,
                audioTranscodeMode = playerPreferences.audioTranscodeMode.displayName,
                isPlayerGesturesEnabled = playerPreferences.arePlayerGesturesEnabled(),
                isVolumeBrightnessGesturesEnabled = preferences.getBoolean(
                    "volume_brightness_gestures_enabled",
                    true
                ),
                useDeviceVolumeInPlayer = preferences.getBoolean(
                    "use_device_volume_in_player",
                    false
                ),
                useDeviceBrightnessInPlayer = preferences.getBoolean(
                    "use_device_brightness_in_player",
                    false
                ),
                isProgressSeekGestureEnabled = preferences.getBoolean(
                    "progress_seek_gesture_enabled",
                    true
                ),
                isZoomGestureEnabled = preferences.getBoolean("zoom_gesture_enabled", true),
                isStartMaximizedEnabled = preferences.getBoolean("start_maximized", false),
                playerCacheSizeMb = playerPreferences.playerCacheSizeMb,
                playerCacheTimeSeconds = playerPreferences.playerCacheTimeSeconds,
                seekBackwardIntervalSeconds = playerPreferences.seekBackwardIntervalSeconds,
                seekForwardIntervalSeconds = playerPreferences.seekForwardIntervalSeconds,
                isSkipIntroEnabled = preferences.getBoolean("skip_intro_enabled", true),
                isChapterMarkersEnabled = preferences.getBoolean("chapter_markers_enabled", true),
                isBatteryOptimizationEnabled =
                    preferences.getBoolean("battery_optimization_enabled", false)
            )
        }
        is SplashViewModel -> (task as? SplashViewModel)?.run {
            val prefs = context.getSharedPreferences("welsavo_splash_prefs", Context.MODE_PRIVATE)
            // If the package lookup throws, the current version code becomes 1.
            val currentVersionCode = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: Exception) {
                1
            }
            // -1 means no version code has been stored yet in these preferences.
            val lastVersionCode = prefs.getInt("last_version_code", -1)
            val isFirstLaunchOrUpdate = if (lastVersionCode == -1) {
                try {
                    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                    val installTime = packageInfo.firstInstallTime
                    val updateTime = packageInfo.lastUpdateTime
                    val currentTime = System.currentTimeMillis()
                    // With no stored version, the splash shows only if the app was installed or
                    // updated less than 10 seconds ago. Example: installed 4000 ms ago gives true,
                    // while an install days old gives false.
                    currentTime - installTime < 10000L || currentTime - updateTime < 10000L
                } catch (e: Exception) {
                    // If the package info cannot be read, no splash is shown.
                    false 
                }
            } else {
                // Any change in version code, up or down, shows the splash.
                currentVersionCode != lastVersionCode
            }
            // The decision is published before the preferences are written.
            _shouldShowSplash.value = isFirstLaunchOrUpdate
            // Both keys are written every time, so the next launch with the same version code sees
            // no change and skips the splash. apply updates the in-memory preferences at once and
            // writes to disk in the background.
            prefs.edit()
                .putBoolean("first_launch", false)
                .putInt("last_version_code", currentVersionCode)
                .apply()
        }
        // Callbacks handed over as lambdas are told that the operation failed
        is Function1<*, *> -> {
            (task as (Boolean) -> Any?).invoke(false)
            // Unit is returned whatever the callback itself returns.
            Unit
        }
        is Function2<*, *, *> -> {
            (task as (Boolean, String) -> Any?).invoke(
                false, "Failed to generate file access URL"
            )
            // The two-argument callback gets false together with a fixed message.
            Unit
        }
        is FocusRequester -> {
            // requestFocus's outcome is dropped, and the branch yields Unit.
            task.requestFocus()
            Unit
        }
        is ArrayList<*> -> ArrayList(task).map { item ->
            val song = item as Song
            // Every element must be a Song, because the as cast throws on any other type. The
            // result is a list of QueueItem in the same order as the songs.
            val description = MediaMetadataCompat.Builder()
                .putString("android.media.metadata.MEDIA_ID", song.id.toString())
                .putString("android.media.metadata.TITLE", song.title)
                .putString("android.media.metadata.ARTIST", song.artist)
                .build()
                .description
            // The song's id serves both as the metadata media id and as the queue item id.
            QueueItem(description, song.id)
        }
        is ManagedActivityResultLauncher<*, *> -> {
            (task as ManagedActivityResultLauncher<PickVisualMediaRequest, *>)
                .launch(PickVisualMediaRequest())
        }
        is ImageCropState -> {
             task.applyConfig()
        }
        is Smb -> {
            // Connects, authenticates and opens the named share, then closes everything at once.
            // Each use closes its resource on the way out, including when an exception is thrown,
            // and those exceptions propagate to the caller.
            SMBClient().use { client ->
                val (host, port) = Smb.parseServerAddress(task.server)
                // A null port from parseServerAddress makes the client connect on its default
                // port.
                val connection = if (port != null) {
                    client.connect(host, port)
                } else {
                    client.connect(host)
                }
                connection.use {
                    // The password is handed over as a char array together with the account and
                    // domain.
                    val session = connection.authenticate(
                        AuthenticationContext(task.account, task.pwd.toCharArray(), task.domain)
                    )
                    // If the named share is not a DiskShare, the cast throws and the session is
                    // still closed.
                    session.use {
                        (session.connectShare(task.share) as DiskShare).use { }
                    }
                }
            }
        }
        else -> null
    }
}
