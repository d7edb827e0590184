/*
 * Supplies fixed composable lambdas for the background image setting screen: the top bar title, a
 * back-arrow icon and the text for two image actions. Each is built once with the object, so
 * callers get the same instance across recompositions.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.TopAppBarTitle

/** 节省重组性能之参数文件 **/
object SetBackgroundImageScreenSingletons {
    val backgroundImageSettingTitle: @Composable () -> Unit =
        { TopAppBarTitle(title = stringResource(R.string.background_image_setting)) }

    val returnInterfaceSettingsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = stringResource(R.string.return_interface_settings),
        )
    }

    /**
     * RowScope receivers let these go straight into a RowScope content slot, such as a Material 3
     * button's content. The scope itself is never used.
     */
    val selectImageText: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.select_image)) }
    val clearImageText: @Composable RowScope.() -> Unit = { Text(text = stringResource(id = R.string.clear_image)) }

}
