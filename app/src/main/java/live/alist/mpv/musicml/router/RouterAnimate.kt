/*
 * Groups Compose slide transitions into a closed set of presets, each holding three transform
 * builders: one for forward navigation, one for pops and one for predictive back, which receives
 * an Int.
 */
package live.alist.mpv.musicml.router

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/**
 * The scope is star-projected so each preset fits any content state type. The offset lambdas get
 * the full width, so for 1080 pixels, -it starts content 1080 pixels off the left edge.
 */
sealed class RouterAnimate(
    val predictivePopTransitionSpec: AnimatedContentTransitionScope<*>.(Int) -> ContentTransform,
    val transitionSpec: AnimatedContentTransitionScope<*>.() -> ContentTransform,
    val popTransitionSpec: AnimatedContentTransitionScope<*>.() -> ContentTransform,
) {
    // Forward navigation slides in from the right; pops slide in from the left.
    data object DEFAULT : RouterAnimate(
        predictivePopTransitionSpec = { _ ->
            ContentTransform(slideInHorizontally { -it }, slideOutHorizontally { it })
        },
        transitionSpec = {
            ContentTransform(slideInHorizontally { it }, slideOutHorizontally { -it })
        },
        popTransitionSpec = {
            ContentTransform(slideInHorizontally { -it }, slideOutHorizontally { it })
        },
    )
}
