package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.dravinor.danmaku.ui.DanmakuConfig

import live.alist.mpv.R

@Composable
private fun DanmakuSettingsTitle() {
    Text(
        text = stringResource(R.string.danmaku_settings),
        style = MaterialTheme.typography.headlineSmall,
        fontWeight = FontWeight.ExtraBold,
        color = MaterialTheme.colorScheme.primary,
    )
}

@Composable
private fun ArrowBackIcon() {
    // The AutoMirrored icon flips in right-to-left layouts. Its null contentDescription makes
    // accessibility services treat it as decorative.
    Icon(
        Icons.AutoMirrored.Default.ArrowBack,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.secondary,
    )
}

@Composable
private fun LazyItemScope.ServerUrlSectionHeader() {
    PreferenceSectionHeader(
        title = stringResource(R.string.site_login_server_url)
    )
}

@Composable
private fun LazyItemScope.ServerManagementCard() {
    // Wraps the server list in PreferenceCard. ServerManagementCardContent renders the same list
    // unwrapped and needs a ColumnScope caller.
    PreferenceCard {
        DanmakuServerManagement()
    }
}

@Composable
private fun ColumnScope.ServerManagementCardContent() {
    DanmakuServerManagement()
}

@Composable
private fun LazyItemScope.GeneralSectionHeader() {
    PreferenceSectionHeader(
        title = stringResource(R.string.general)
    )
}

@Composable
private fun DanmakuFontPreviewInSurface() {
    // Surface supplies background and content colours so the preview stays legible.
    // DanmakuConfig.Default means the preview shows default styling, not the current settings.
    Surface {
        DanmakuFontPreview(DanmakuConfig.Default)
    }
}

@Composable
private fun DanmakuFontPreviewInSurfaceCopy() {
    Surface {
        DanmakuFontPreview(DanmakuConfig.Default)
    }
}

@Composable
private fun LazyItemScope.AppearanceSectionHeader() {
    PreferenceSectionHeader(
        title = stringResource(R.string.appearance)
    )
}

@Composable
private fun EnableDanmakuLabel() {
    Text(text = stringResource(R.string.enable_danmaku))
}

@Composable
private fun DanmakuEnableBottomLabel() {
    Text(text = stringResource(R.string.danmaku_enable_bottom))
}

@Composable
private fun DanmakuEnableFloatingLabel() {
    Text(text = stringResource(R.string.danmaku_enable_floating))
}

@Composable
private fun DanmakuEnableColorLabel() {
    Text(text = stringResource(R.string.danmaku_enable_color))
}

@Composable
private fun DanmakuEnableTopLabel() {
    Text(text = stringResource(R.string.danmaku_enable_top))
}

@Composable
private fun ResetDefaultLabel() {
    // The error colour marks reset as a destructive action.
    Text(
        text = stringResource(R.string.reset_default),
        color = MaterialTheme.colorScheme.error,
    )
}

@Composable
private fun AddIcon() {
    // Unlike the back arrow, this icon uses the add string as its description, so it is announced
    // even when shown without a text label.
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = stringResource(R.string.add),
    )
}

/**
 * The RowScope receiver means this label can only sit in a Row-scoped lambda, such as a button's
 * content.
 */
@Composable
private fun RowScope.AddLabel() {
    Text(text = stringResource(R.string.add))
}

@Composable
private fun RowScope.CancelLabel() {
    Text(text = stringResource(R.string.cancel))
}

@Composable
private fun ServerUrlTitle() {
    Text(
        text = stringResource(R.string.site_login_server_url),
        style = MaterialTheme.typography.titleMedium,
    )
}

@Composable
private fun AddTextLabel() {
    Text(text = stringResource(R.string.add))
}

@Composable
private fun NetworkConnectionNameLabel() {
    Text(text = stringResource(R.string.network_connection_name_label))
}

@Composable
private fun NetworkConnectionHostLabel() {
    Text(text = stringResource(R.string.network_connection_host_label))
}

@Composable
private fun ManageDanmakuServerLabel() {
    Text(
        text = "管理弹幕服务器",
        color = MaterialTheme.colorScheme.outline,
    )
}
