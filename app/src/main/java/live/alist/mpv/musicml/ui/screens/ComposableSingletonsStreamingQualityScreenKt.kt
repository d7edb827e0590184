/*
 * Holds ready-made composable lambdas for the parts of a streaming-quality settings screen:
 * labels, a list section header, a headline and a back icon. Each lambda looks up its string
 * resource when it is composed, so the text follows the current configuration. Because they are
 * top-level vals marked @JvmField, they are exposed as static fields and cannot be reassigned.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.ui.preferences.PreferenceSectionHeader

@JvmField
internal val mobileNetworkQualityText: @Composable () -> Unit = {
    Text(text = stringResource(R.string.mobile_network_playback_sound_quality))
}

@JvmField
internal val anyNetworkText: @Composable () -> Unit = {
    Text(text = stringResource(R.string.any_network))
}

@JvmField
internal val wifiNetworkText: @Composable () -> Unit = {
    Text(text = stringResource(R.string.wifi_network))
}

/**
 * Its receiver is LazyItemScope, so it fits only where lazy-list item content is expected, such as
 * item inside a LazyColumn.
 */
@JvmField
internal val onlineMusicQualityHeader: @Composable LazyItemScope.() -> Unit = {
    PreferenceSectionHeader(text = stringResource(R.string.online_music_quality))
}

/**
 * Unlike the settings-screen arrow, this one is tinted with the theme's secondary color, and its
 * description names the settings screen as the destination.
 */
@JvmField
internal val streamingQualityBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.return_setting_screen),
        tint = MaterialTheme.colorScheme.secondary
    )
}

/**
 * Uses the same string as the section header in onlineMusicQualityHeader, so editing that resource changes
 * both.
 */
@JvmField
internal val onlineMusicQualityHeadline: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.online_music_quality),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.ExtraBold,
        style = MaterialTheme.typography.headlineSmall
    )
}

/**
 * Sets no color, weight or style, so the text takes the surrounding theme defaults.
 */
@JvmField
internal val transcodingFormatText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.transcoding_format)
    )
}
