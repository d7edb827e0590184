/*
 * Supplies app-wide composition locals and builds the enter and exit animations used when
 * switching screens. AppCompositionLocalProvider puts the theme controller, its theme and a
 * remembered navigation controller into composition locals. It then wraps the content in
 * ProvideViewModels so everything below can read them. screenNavTransition depends only on its
 * arguments: it derives a push duration and a shorter pop duration, picks an enter and exit
 * animation for the style, and returns both as one ContentTransform.
 */
@file:JvmName("MainActivityKt")

package live.alist.mpv

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.rememberNavController
import live.alist.mpv.ui.player.NavigationAnimStyle
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.theme.LocalTheme
import remix.myplayer.ui.theme.LocalThemeController
import remix.myplayer.ui.theme.ThemeController
import remix.myplayer.ui.theme.ThemeControllerImpl
import remix.myplayer.viewmodel.ProvideViewModels

/**
 * Below this call, LocalThemeController, LocalTheme and LocalNavController take the values
 * provided here.
 */
@Composable
fun AppCompositionLocalProvider(
    controller: ThemeController,
    content: @Composable () -> Unit
) {
    // The controller must be a ThemeControllerImpl, because any other ThemeController fails this
    // cast when the function composes.
    CompositionLocalProvider(
        LocalThemeController provides controller,
        LocalTheme provides (controller as ThemeControllerImpl).appTheme,
        LocalNavController provides rememberNavController()
    ) {
        // This is nested inside the provider, so ProvideViewModels and the content see the same
        // theme and navigation controller.
        ProvideViewModels {
            content()
        }
    }
}

internal fun screenNavTransition(
    forward: Boolean,
    navigationAnimStyle: NavigationAnimStyle,
    animationDurationScale: Float = 1.0f
): ContentTransform {
    val enterTransition: EnterTransition
    val exitTransition: ExitTransition

    // Scale 1.0 gives 250 ms for the push and 125 ms for the pop. Scale 0.1 would give 25 ms, so
    // it is raised to 60 ms and the pop to 30 ms. Scale 0 also ends at 60 and 30.
    val parentScreenPushMillis = (250 * animationDurationScale).toInt().coerceAtLeast(60)
    // The pop takes half the push, so scale 0.4 gives a 100 ms push and a 50 ms pop.
    val popChildMillis = (parentScreenPushMillis / 2).coerceAtLeast(30)
    // For back navigation, dir mirrors every slide offset in the Depth and Elastic styles.
    val dir = if (forward) 1 else -1
    val easeOut = FastOutSlowInEasing

    // Each branch must assign both vals exactly once, or the return does not compile.
    when (navigationAnimStyle) {
            NavigationAnimStyle.None -> {
                enterTransition = EnterTransition.None
                exitTransition = ExitTransition.None
            }
            NavigationAnimStyle.Minimal -> {
                // The outgoing screen fades in half the time, so at scale 1.0 it is gone at 125 ms
                // while the new screen keeps fading in until 250 ms.
                enterTransition = fadeIn(tween(parentScreenPushMillis))
                exitTransition = fadeOut(tween(popChildMillis))
            }
            NavigationAnimStyle.FlipFade -> {
                // This style never reads dir, so forward and back look the same: the new screen
                // grows from 94% while the old one grows to 106%.
                enterTransition = scaleIn(
                    initialScale = 0.94f,
                    animationSpec = tween(parentScreenPushMillis)
                ) + fadeIn(tween(parentScreenPushMillis))
                exitTransition = scaleOut(
                    targetScale = 1.06f,
                    animationSpec = tween(popChildMillis)
                ) + fadeOut(tween(popChildMillis))
            }
            NavigationAnimStyle.Depth -> {
                enterTransition = slideInHorizontally(
                    animationSpec = tween(parentScreenPushMillis, easing = easeOut),
                    initialOffsetX = { full -> dir * full }
                ) + fadeIn(tween(parentScreenPushMillis))
                // The old screen drifts a quarter width against the slide, to -270 forward at
                // width 1080 and +270 going back, while shrinking to 92%.
                exitTransition = slideOutHorizontally(
                    animationSpec = tween(popChildMillis, easing = easeOut),
                    targetOffsetX = { full -> -(full * 0.25f * dir).toInt() }
                ) + scaleOut(
                    targetScale = 0.92f,
                    animationSpec = tween(popChildMillis)
                ) + fadeOut(tween(popChildMillis))
            }
            NavigationAnimStyle.Elastic -> {
                // Damping and stiffness set how long the spring runs, so the duration scale does
                // not affect it, and a ratio of 0.5 lets it overshoot. The 80 ms fade-in also
                // ignores the scale.
                enterTransition = slideInHorizontally(
                    animationSpec = spring(
                        dampingRatio = 0.5f,
                        stiffness = 380f
                    ),
                    initialOffsetX = { full -> dir * full }
                ) + fadeIn(tween(80))
                // The width is divided as an integer first, so at 1080 the screen exits to -360
                // forward and +360 going back.
                exitTransition = slideOutHorizontally(
                    animationSpec = tween(popChildMillis),
                    targetOffsetX = { full -> -dir * (full / 3) }
                ) + fadeOut(tween(popChildMillis))
            }
            NavigationAnimStyle.Default -> {
                // The Default style ignores dir and keeps separate offsets. Forward exits to
                // -full/8, which is -135 at 1080. Back enters from -full/5.
                if (forward) {
                    enterTransition = slideInHorizontally(
                        animationSpec = tween(parentScreenPushMillis, easing = easeOut),
                        initialOffsetX = { full -> full }
                    )
                    exitTransition = slideOutHorizontally(
                        animationSpec = tween(parentScreenPushMillis, easing = easeOut),
                        targetOffsetX = { full -> -full / 8 }
                    )
                } else {
                    // At width 1080 the returning screen starts at -216 while the leaving one
                    // exits past the right edge, and both use the full push duration.
                    enterTransition = slideInHorizontally(
                        animationSpec = tween(parentScreenPushMillis, easing = easeOut),
                        initialOffsetX = { full -> -full / 5 }
                    )
                    exitTransition = slideOutHorizontally(
                        animationSpec = tween(parentScreenPushMillis, easing = easeOut),
                        targetOffsetX = { full -> full }
                    )
                }
            }

    }

    return ContentTransform(enterTransition, exitTransition)
}
