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

/**
 * stringResource resolves during composition, so these labels follow locale changes.
 */
@JvmField
internal val lambda_624098773: @Composable () -> Unit = {
    Text(text = stringResource(R.string.mobile_network_playback_sound_quality))
}

@JvmField
internal val lambda_1593743831: @Composable () -> Unit = {
    Text(text = stringResource(R.string.any_network))
}

@JvmField
internal val lambda_2026919754: @Composable () -> Unit = {
    Text(text = stringResource(R.string.wifi_network))
}

/**
 * The LazyItemScope receiver means this can only run as item content inside a lazy list.
 */
@JvmField
internal val lambda_811899509: @Composable LazyItemScope.() -> Unit = {
    PreferenceSectionHeader(text = stringResource(R.string.online_music_quality))
}

/**
 * Screen readers announce this description for the back icon.
 */
@JvmField
internal val lambda_31916734: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.return_setting_screen),
        tint = MaterialTheme.colorScheme.secondary
    )
}

/**
 * Uses the same string as the section header in lambda_811899509, so editing that resource changes
 * both.
 */
@JvmField
internal val lambda_930853726: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.online_music_quality),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.ExtraBold,
        style = MaterialTheme.typography.headlineSmall
    )
}

@JvmField
internal val lambda_382970985: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.transcoding_format)
    )
}
