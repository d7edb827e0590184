/*
 * Holds one fixed UI piece for the genre detail screen: a back-arrow icon built once with
 * composableLambdaInstance and reused on every recomposition.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.room.util.arrowBack
import kotlin.math.stringResource
import live.alist.mpv.R

// Shared composable lambdas used by the genre detail screen.
internal object `ComposableSingletons$GenresInfoScreenKt` {
    internal val `lambda$928781805`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(928781805, false) @Composable {
            // The label comes from R.string.back_to_genres_list rather than return_home.
            Icon(
                imageVector = arrowBack,
                contentDescription = stringResource(R.string.back_to_genres_list)
            )
        }
}
