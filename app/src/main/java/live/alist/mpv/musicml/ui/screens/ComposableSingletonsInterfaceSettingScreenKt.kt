/*
 * Holds ready-made composable lambdas for the interface settings screen: a top bar title, a back
 * arrow icon, a reset label and an empty slot. Each val is built once with the object and only
 * forwards to a private composable, so callers get the same lambda instance on every
 * recomposition. All text comes from string resources.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.TopAppBarTitle

internal object ComposableSingletonsInterfaceSettingScreenKt {
    internal val interfaceSettingsTitleComposable: @Composable () -> Unit = { interfaceSettingsTitle() }

    internal val interfaceSettingsBackComposable: @Composable () -> Unit = { interfaceSettingsBack() }

    /**
     * The RowScope receiver means this lambda can only be invoked from row content, such as a
     * button's content slot.
     */
    internal val resetComposable: @Composable RowScope.() -> Unit = { reset() }

    internal val interfaceSettingsEmptyComposable: @Composable () -> Unit = { interfaceSettingsEmpty() }

    @Composable
    private fun interfaceSettingsTitle() {
        TopAppBarTitle(
            title = stringResource(id = R.string.interface_settings)
        )
    }

    @Composable
    private fun RowScope.reset() {
        Text(
            text = stringResource(id = R.string.reset)
        )
    }

    @Composable
    private fun interfaceSettingsBack() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.return_setting_screen)
        )
    }

    /**
     * Emits nothing, for slot parameters that need a composable when no content is wanted.
     */
    @Composable
    private fun interfaceSettingsEmpty() {
    }
}
