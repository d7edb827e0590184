/*
 * Holds three composable lambdas, each drawing one Material icon with its content description
 * taken from string resources. As properties of a singleton object, each lambda is created once,
 * and every use gets that same instance.
 */
package live.alist.mpv.ui.mediainfo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import live.alist.mpv.R

@Suppress("FunctionName")
internal object ComposableSingletonsMediaInfoActivity {
    /**
     * The auto-mirrored arrow flips in right-to-left layouts.
     */
    val backArrowLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.media_info_back_desc))
    }

    val copyLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.ContentCopy, contentDescription = stringResource(R.string.media_info_copy_desc))
    }

    val shareLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Share, contentDescription = stringResource(R.string.media_info_share_desc))
    }
}
