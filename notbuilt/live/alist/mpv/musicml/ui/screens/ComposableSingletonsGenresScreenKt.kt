/*
 * Holds two fixed UI pieces for the genres screen: the top bar title and a back-arrow icon. Each
 * is built once with composableLambdaInstance, and every recomposition gets the same object. Both
 * labels come from R.string when they compose.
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

// Shared composable lambdas used by the genres screen.
internal object `ComposableSingletons$GenresScreenKt` {
    internal val `lambda$_78948025`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-78948025, false) @Composable {
            // The title text is looked up from R.string.genres and drawn through TopAppBarTitle.
            TopAppBarTitle(
                title = stringResource(R.string.genres)
            )
        }

    internal val `lambda$1324824168`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(1324824168, false) @Composable {
            // This is the same back arrow as on the favorites screen, labelled from
            // R.string.return_home.
            Icon(
                imageVector = arrowBack,
                contentDescription = stringResource(R.string.return_home)
            )
        }
}
