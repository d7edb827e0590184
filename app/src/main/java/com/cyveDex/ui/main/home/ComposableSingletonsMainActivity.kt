package com.cyveDex.ui.main.home

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R

// Bottom navigation icons and labels for the main screen.
object ComposableSingletonsMainActivity {

    // Lambda for the Group Icon
    internal val tabGroupIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.tab_group_24px),
            contentDescription = null,
        )
    }

    // --- Lambda for the "Browser" Label ---
    internal val browserLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.bottom_nav_browser))
    }

    // --- Lambda for the Downloading Icon ---
    internal val downloadingIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.downloading_24px),
            contentDescription = null,
        )
    }

    // --- Lambda for the "Progress" Label ---
    internal val progressLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.bottom_nav_progress))
    }

    // --- Lambda for the Video Library Icon ---
    internal val videoLibraryIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.video_library_24px),
            contentDescription = null,
        )
    }

    // --- Lambda for the "Video" Label ---
    internal val videoLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.bottom_nav_video))
    }

}
