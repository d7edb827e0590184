/*
 * Supplies the proxy configuration screen's title, back icon and save label as lambdas created
 * once in an object and reused at every call site. Each one resolves its text through
 * stringResource when it is composed.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.TopAppBarTitle

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsProxyConfigScreen {
    @JvmField
    val proxyConfigTitle: @Composable () -> Unit = {
        TopAppBarTitle(title = stringResource(id = R.string.poxy_config))
    }

    @JvmField
    val returnSettingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = stringResource(id = R.string.return_setting_screen),
        )
    }

    /**
     * The RowScope receiver matches the content slot of Material3 buttons, so this can be passed
     * as a button's content directly.
     */
    @JvmField
    val saveText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.save))
    }
}
