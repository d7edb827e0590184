package com.welsavo.app.ui.screens.dashboard.settings.wrapper

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.Serializable
import live.alist.mpv.presentation.Screen

/**
 * The music client's storage management screen pushed on the app's back stack from the settings: a full-size
 * Surface in the theme's background colours around it.
 */
@Serializable
object MemoryManagementWrapperScreen : Screen {
    @Composable
    override fun Content() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground,
            content = WrapperScreenContents.memoryManagement,
        )
    }
}
