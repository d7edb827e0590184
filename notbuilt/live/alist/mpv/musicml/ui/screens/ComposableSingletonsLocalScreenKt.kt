/*
 * Supplies the local music screen's top bar pieces as stored composable lambdas: the title text
 * and a back arrow icon. Both read their text from string resources at composition time, so the
 * shared lambda objects stay fixed while the shown text follows the current locale.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.TopAppBarTitle

internal object ComposableSingletonsLocalScreenKt {
    internal val localMusicTitleComposable: @Composable () -> Unit = { localMusicTitle() }

    internal val returnHomeComposable: @Composable () -> Unit = { returnHome() }

    @Composable
    private fun localMusicTitle() {
        TopAppBarTitle(
            text = stringResource(id = R.string.local_music)
        )
    }

    @Composable
    private fun returnHome() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.return_home)
        )
    }
}
