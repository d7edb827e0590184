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
internal object WrapperScreenContents {
    /** Surface content of CacheLimitWrapperScreen. */
    val cacheLimit: @Composable () -> Unit = { CacheLimitScreen() }

    /** Surface content of CustomApiWrapperScreen. */
    val customApi: @Composable () -> Unit = { CustomApiScreen() }

    /** Surface content of MemoryManagementWrapperScreen. */
    val memoryManagement: @Composable () -> Unit = { MemoryManagementScreen() }

    /** Surface content of StreamingQualityWrapperScreen. */
    val streamingQuality: @Composable () -> Unit = { StreamingQualityScreen() }
}
