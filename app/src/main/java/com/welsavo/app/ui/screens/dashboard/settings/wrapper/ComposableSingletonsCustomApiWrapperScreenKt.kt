package com.welsavo.app.ui.screens.dashboard.settings.wrapper

import androidx.compose.runtime.Composable
import live.alist.mpv.musicml.ui.screens.CacheLimitScreen
import live.alist.mpv.musicml.ui.screens.CustomApiScreen
import live.alist.mpv.musicml.ui.screens.MemoryManagementScreen
import live.alist.mpv.musicml.ui.screens.StreamingQualityScreen

/**
 * The Surface content of each wrapper screen, built once so every recomposition passes the same
 * instance.
 */
internal object ComposableSingletonsCustomApiWrapperScreenKt {
    /** Surface content of CacheLimitWrapperScreen. */
    val lambda514176614: @Composable () -> Unit = { CacheLimitScreen() }

    /** Surface content of CustomApiWrapperScreen. */
    val lambda1690648426: @Composable () -> Unit = { CustomApiScreen() }

    /** Surface content of MemoryManagementWrapperScreen. */
    val lambda1419272198: @Composable () -> Unit = { MemoryManagementScreen() }

    /** Surface content of StreamingQualityWrapperScreen. */
    val lambda_1938692890: @Composable () -> Unit = { StreamingQualityScreen() }
}
