/*
 * Animates switching between two root contents chosen by a Boolean: the incoming content fades in
 * while sliding from a third of its width to the right, and the outgoing content fades out while
 * sliding a third of its width to the left.
 */
package live.alist.mpv.musicml.router

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable

@Composable
fun RootNavTransition(
    state: Boolean,
    content: @Composable (Boolean) -> Unit,
) = AnimatedContent(
    targetState = state,
    transitionSpec = {
        rootNavTransitionSpec()
    },
    content = { targetState -> content(targetState) }
)


private fun rootNavTransitionSpec() = ContentTransform(
    targetContentEnter = slideInHorizontally(
        initialOffsetX = ::rootNavTransitionOffsetIn,
    ) + fadeIn(),
    initialContentExit = slideOutHorizontally(
        targetOffsetX = ::rootNavTransitionOffsetOut,
    ) + fadeOut()
)

/**
 * Receives the full width in pixels; for a 900 px width the new content starts at 300 and the old
 * one ends at -300.
 */
private fun rootNavTransitionOffsetIn(slide: Int) = slide / 3

private fun rootNavTransitionOffsetOut(slide: Int) = -slide / 3
