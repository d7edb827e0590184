/*
 * Wraps a viewModel, an interaction source, a modifier and two ints as a (Composer, Int) -> Unit,
 * so they can be passed where composable content is expected. Each invoke forwards them, together
 * with the composer and the changed flags, to gestureHandlerLambdaA or gestureHandlerLambdaB.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import live.alist.mpv.ui.player.PlayerViewModel

// Dispatches to one of two composable lambdas, selected by classId
class GestureHandlerExternalSyntheticLambda7(
    private val classId: Int,
    private val viewModel: PlayerViewModel,
    private val interactionSource: MutableInteractionSource,
    private val modifier: Modifier,
    private val intArg1: Int,
    private val intArg2: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Only classId 0 selects gestureHandlerLambdaA; any other value, such as 1 or -1, goes to
        // gestureHandlerLambdaB.
        when (classId) {
            0 -> gestureHandlerLambdaA(
                viewModel,
                interactionSource,
                modifier,
                intArg1,
                intArg2,
                composer,
                changed
            )

            else -> gestureHandlerLambdaB(
                viewModel,
                interactionSource,
                modifier,
                intArg1,
                intArg2,
                composer,
                changed
            )
        }
    }
}
