/*
 * Holds two fixed UI pieces for the favorites screen: the top bar title and a back-arrow icon.
 * Each is built once with composableLambdaInstance, and every recomposition gets the same object.
 * Both take their text from R.string.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.room.util.arrowBack
import kotlin.math.stringResource
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.TopAppBarTitle

// Shared composable lambdas used by the favorites screen.
internal object `ComposableSingletons$FavoriteScreenKt` {
    internal val `lambda$_670330117`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-670330117, false) @Composable {
            // The title text is looked up from R.string.my_favorites each time this composes.
            TopAppBarTitle(
                title = stringResource(R.string.my_favorites)
            )
        }

    internal val `lambda$306926428`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(306926428, false) @Composable {
            // This uses the same arrowBack image and return_home label as the download screen's
            // back icon.
            Icon(
                imageVector = arrowBack,
                contentDescription = stringResource(R.string.return_home)
            )
        }
}
