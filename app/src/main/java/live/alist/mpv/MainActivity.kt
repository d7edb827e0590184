/*
 * Hosts the app's Compose UI. onCreate wires the media-access launcher into PermissionUtils,
 * registers both view models as music-service listeners, adds the proxy lifecycle observer, runs a
 * throttled update check, enables edge-to-edge drawing and sets the content. The content starts
 * one startup coroutine per composition and draws MpvexTheme around Navigator, whose back stack
 * begins at MainScreen and finishes the activity when its last entry is backed out of. The
 * auto-start, service and auto-connect suspend functions all do their work on Dispatchers.IO and
 * are driven by advanced preferences.
 */
package live.alist.mpv

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.compose.LocalActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.ui.NavDisplay
import androidx.lifecycle.coroutineScope
import com.ralnetra.android.alistlite.model.Alist
import com.ralnetra.android.alistlite.service.AlistService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.alist.mpv.preferences.AdvancedPreferences
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.presentation.Screen
import live.alist.mpv.repository.NetworkRepository
import live.alist.mpv.ui.browser.MainScreen
import live.alist.mpv.ui.browser.networkstreaming.proxy.ProxyLifecycleObserver
import live.alist.mpv.ui.theme.MpvexTheme
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely
import live.alist.mpv.utils.AppUpdater
import live.alist.mpv.utils.history.RecentlyPlayedOps
import live.alist.mpv.utils.media.MediaUtils
import live.alist.mpv.utils.permission.PermissionUtils
import okhttp3.OkHttpClient
import remix.myplayer.ui.activity.base.BaseMusicActivity
import remix.myplayer.ui.theme.ThemeController
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.PlaybackViewModel

/**
 * Preferences, repository, theme controller and view models are built lazily by provider objects
 * on first access. The preference, repository and theme delegates use synchronized initialization,
 * while the two view models use none, so their first access is not guarded against concurrent
 * threads.
 */
class MainActivity : BaseMusicActivity() {

    // Preferences
    private val playerPreferences: PlayerPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PlayerPreferencesProvider(this, null, null))
    private val advancedPreferences: AdvancedPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AdvancedPreferencesProvider(this, null, null))
    private val networkRepository: NetworkRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, NetworkRepositoryProvider(this, null, null))

    // Coroutine scope
    private val activityScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // ViewModels
    private val libraryViewModel: LibraryViewModel by lazy(LazyThreadSafetyMode.NONE, LibraryViewModelProvider(this, null, null, null))
    private val playbackViewModel: PlaybackViewModel by lazy(LazyThreadSafetyMode.NONE, PlaybackViewModelProvider(this, null, null, null))

    // Theme controller
    private val themeController: ThemeController by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ThemeControllerProvider(this, null, null))

    // Activity result launchers
    private val mediaAccessLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            MediaAccessResultCallback(),
        )

    /**
     * 自动连接到所有配置为自动登录的网络
     */
    internal suspend fun autoConnectToNetworks() {
        // 在主线程调用延迟函数
        kotlinx.coroutines.delay(500)

        // 切换到IO线程执行网络操作
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            // A single try surrounds the lookup and the whole loop. An exception thrown by
            // getAutoConnectConnections, or by a connect call that throws instead of returning a
            // failure, ends the loop early and is logged once on Main.
            try {
                val autoConnectConnections = networkRepository.getAutoConnectConnections()

                // Connections are tried one at a time in list order, and each connect finishes
                // before the next begins. An empty list does nothing.
                autoConnectConnections.forEach { connection ->
                    // 切换到主线程
                    kotlinx.coroutines.withContext(Dispatchers.Main) {
                        logAutoConnecting(connection)
                    }

                    // 在IO线程执行网络连接
                    val result = networkRepository.connect(connection)

                    // For a given result only one of the success and failure branches runs, so
                    // each connection is logged exactly once; a failure does not stop the loop.
                    result.onSuccess {
                        // 切换到主线程
                        kotlinx.coroutines.withContext(Dispatchers.Main) {
                            logAutoConnected(connection)
                        }
                    }

                    result.onFailure { error ->
                        // 切换到主线程
                        kotlinx.coroutines.withContext(Dispatchers.Main) {
                            logAutoConnectFailed(connection, error)
                        }
                    }
                }
            } catch (e: Exception) {
                // 切换到主线程
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    logAutoConnectError(e)
                }
            }
        }
    }

    /**
     * 自动连接到OpenList服务（如果配置允许）
     */
    internal suspend fun autoConnectToOpenList() {
        // 在IO线程执行OpenList服务启动
        withContext(Dispatchers.IO) {
            // When the preference is off, this returns without touching the service.
            if (advancedPreferences.enableOpenListService.get()) {
                try {
                    // 检查服务是否已经在运行
                    if (!Alist.hasRunning()) {
                        // The startup intent is sent only when Alist reports nothing running, so a
                        // repeated startup sends no second request. Any exception while starting
                        // is logged and swallowed, so the rest of startup still runs.
                        val intent = Intent(this@MainActivity, AlistService::class.java)
                        intent.action = "com.ralnetra.android.alistlite.ACTION_STARTUP"
                        startForegroundService(intent)
                    }
                } catch (e: Exception) {
                    Log.e("MainActivity", "Error starting OpenList service", e)
                }
            }
        }
    }

    /**
     * This does nothing unless the preference is on and the recently-played history returns an
     * entry. In that case the entry's file path is handed to MediaUtils with the
     * recently_played_button source tag; the call is made from the IO dispatcher.
     */
    internal suspend fun autoStartLastPlayed() {
        withContext(Dispatchers.IO) {
            val autoStart = advancedPreferences.autoStartLastPlayed.get()
            if (autoStart) {
                val lastPlayed = RecentlyPlayedOps.getLastPlayedEntity()
                if (lastPlayed != null) {
                    MediaUtils.playFile(
                        lastPlayed.filePath,
                        this@MainActivity,
                        "recently_played_button"
                    )
                }
            }
        }
    }

    /**
     * Runs on the lifecycle scope, so the check is cancelled with the activity. A stored
     * update_url overrides AppUpdater.UPDATE_URL. The timestamp is saved only after customUpdate
     * returns without throwing, so a failed check is retried on the next launch.
     */
    private fun checkForUpdates() {
        lifecycle.coroutineScope.launch {
            try {
                val sharedPref = getSharedPreferences("app_updates", MODE_PRIVATE)
                val lastCheckTime = sharedPref.getLong("last_update_check", 0)
                val currentTime = System.currentTimeMillis()

                // 每24小时检查一次更新
                val checkInterval = 24 * 60 * 60 * 1000L // 24小时

                // Example: on first run lastCheckTime is 0, the difference is the whole epoch
                // time, far above 86,400,000, and the check runs. A check one hour later gives
                // 3,600,000 and is skipped. The test is strictly greater, so exactly 24 hours
                // later is still skipped.
                if (currentTime - lastCheckTime > checkInterval) {
                    // A fresh OkHttpClient is created for every check that passes the interval
                    // test.
                    val client = OkHttpClient()
                    AppUpdater.customUpdate(
                        url = sharedPref.getString("update_url", null) ?: AppUpdater.UPDATE_URL,
                        activity = this@MainActivity,
                        client = client
                    )

                    // 更新检查时间
                    sharedPref.edit().putLong("last_update_check", currentTime).apply()
                }
            } catch (e: Exception) {
                Log.e("MainActivity", "Failed to check for updates", e)
            }
        }
    }

    @Composable
    fun Navigator() {
        // The back stack starts with MainScreen and is shared with descendants through
        // LocalBackStack.
        val backStack = rememberNavBackStack(MainScreen)
        val appNavStyle by playerPreferences.appNavStyle.collectAsState()
        val navAnimationSpeed by playerPreferences.animationSpeed.collectAsState()

        CompositionLocalProvider(
            LocalBackStack provides backStack
        ) {
            val hasEntries = backStack.isNotEmpty()

            // Restore the start screen once the back stack runs empty
            LaunchedEffect(hasEntries) {
                // The effect restarts each time hasEntries flips, and the back stack is cast
                // unchecked to a stack of Screen.
                @Suppress("UNCHECKED_CAST")
                addMainScreenIfNoEntries(hasEntries, backStack as NavBackStack<Screen>)
            }

            // While the stack is empty nothing is drawn until the effect above restores the start
            // screen.
            if (hasEntries) {
                NavDisplay(
                    backStack = backStack,
                    modifier = Modifier.fillMaxSize(),
                    onBack = {
                        if (backStack.size > 1) {
                            // With more than one entry, a pop that returns false finishes the
                            // activity. With one entry, back finishes the activity directly
                            // instead of emptying the stack.
                            if (!backStack.popSafely()) {
                                finish()
                            }
                        } else {
                            finish()
                        }
                    },
                    transitionSpec = {
                        screenNavTransition(true, appNavStyle, navAnimationSpeed)
                    },
                    popTransitionSpec = {
                        screenNavTransition(false, appNavStyle, navAnimationSpeed)
                    },
                    predictivePopTransitionSpec = {
                        screenNavTransition(false, appNavStyle, navAnimationSpeed)
                    },
                    entryProvider = { key ->
                        val screen = key as Screen
                        NavEntry(screen, screen.toString(), emptyMap()) {
                            // Every entry is keyed by screen.toString() and drawn on a full-size
                            // surface in the theme background colour.
                            Surface(
                                modifier = Modifier.fillMaxSize(),
                                color = MaterialTheme.colorScheme.background
                            ) {
                                screen.Content()
                            }
                        }
                    }
                )
            }
        }
    }

    @Composable
    private fun UpdateSystemBars() {
        // Example: a white background has luminance 1.0 and counts as light; a black one has
        // luminance 0 and counts as dark. The threshold is 0.5.
        val activity = LocalActivity.current as ComponentActivity
        val bgColor = MaterialTheme.colorScheme.background
        val isDarkTheme = bgColor.luminance() < 0.5f

        // Keyed only on darkness, so the system bars are restyled only when the theme flips
        // between light and dark, not on every background change.
        LaunchedEffect(isDarkTheme) {
            // The launch-time colour is captured, so a background change that keeps the same
            // darkness does not reach updateSystemBars.
            activity.updateSystemBars(bgColor, isDarkTheme)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize permission utilities
        PermissionUtils.setMediaAccessLauncher(mediaAccessLauncher)

        // Register ViewModels as music service event listeners
        addMusicServiceEventListener(libraryViewModel)
        // Both view models receive the base activity's music service events from here on.
        addMusicServiceEventListener(playbackViewModel)

        // Observe the activity lifecycle for the network proxy
        lifecycle.addObserver(ProxyLifecycleObserver())

        // Check for app updates
        checkForUpdates()

        // The same transparent colour is passed for both the light and dark status bar scrims, so
        // content draws behind the status bar in either mode.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.Transparent.toArgb(), Color.Transparent.toArgb())
        )

        setContent {
            // Auto-start last played, start OpenList service, then auto-connect to networks
            androidx.compose.runtime.LaunchedEffect(Unit) {
                // These run in order in one coroutine (startupSequence: the last played file, the
                // OpenList service, then the networks after a 500 ms delay). The coroutine is
                // cancelled if this composition leaves.
                startupSequence()
            }

            // UpdateSystemBars sits inside MpvexTheme so that it reads the themed background
            // colour.
            MpvexTheme {
                // Update system bars when theme changes
                UpdateSystemBars()

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    Navigator()
                }
            }
        }
    }

    companion object {
        /** The media-access request's result, handed to PermissionUtils. */
        fun onMediaAccessResult(result: ActivityResult) {
            // Only the result code is forwarded; the result's data intent is not used.
            PermissionUtils.handleMediaAccessResult(result.resultCode)
        }
    }

    override fun onDestroy() {
        try {
            super.onDestroy()
            // Cancelling stops any coroutine still running in activityScope. Any exception from
            // these calls is logged and not rethrown.
            activityScope.cancel()
        } catch (e: Exception) {
            Log.e("MainActivity", "Error during onDestroy", e)
        }
    }
}
