/*
 * Maps an integer id, fixed at construction, to one small single-argument function, so a single
 * class serves as many lambdas. invoke casts its argument to the type the chosen branch expects
 * and returns that branch's result, or Unit for branches that only set fields on their argument;
 * an argument of the wrong type fails with ClassCastException. The transition branches create new
 * instances with other ids as their offset functions, forming short chains such as 13 to 17, or 20
 * to 27 and 24.
 */
package remix.myplayer.ui.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import kotlinx.serialization.json.JsonBuilder
import remix.myplayer.request.netease.NetEaseSong
import remix.myplayer.ui.dialog.DialogState
import timber.log.Timber

/**
 * Stateless lambdas selected by classId. Ids are referenced both from AppNav and from other
 * branches here, so renumbering breaks those callers.
 */
internal class AppNavFunction(private val classId: Int) : Function1<Any?, Any?> {
    /**
     * The suppression covers the unchecked casts to generic scope types and to (Int) -> Int below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (classId) {

    // Types a navigation argument as Long and returns Unit so it fits NavArgumentBuilder.() ->
    // Unit.
    0 -> {
        val builder = p1 as NavArgumentBuilder
        builder.type = NavType.LongType
        Unit
    }

    // Strips surrounding whitespace from the matched text, so " abc " gives "abc".
    1 -> {
        val it = p1 as MatchResult
        it.value.trim()
    }

    2 -> {
        val it = p1 as String
        it.isNotEmpty()
    }

    // A null artist name yields an empty string instead of null.
    3 -> {
        val it = p1 as NetEaseSong.AR
        (it.name ?: "")
    }

    // Formats one byte as two lowercase hex digits; a negative byte uses its unsigned value, so -1
    // gives "ff".
    4 -> String.format("%02x", p1 as Byte)

    5 -> {
        val it = p1 as JsonBuilder
        it.ignoreUnknownKeys = true
        Unit
    }

    // Renders an entry as key=value; a null key or value prints as the text null.
    6 -> {
        val it = p1 as Map.Entry<*, *>
        "${it.key}=${it.value}"
    }

    7 -> {
        val it = p1 as Map.Entry<*, *>
        "${it.key}=${it.value}"
    }

    8 -> String.format("%02x", p1 as Byte)

    // Reports the exception to the user and also logs it as a warning.
    9 -> {
        val e = p1 as Exception
        MessageNotifier.show(e.toString())
        Timber.w(e)
        Unit
    }

    10 -> DialogState(p1 as Boolean)

    11 -> {
        val builder = p1 as NavArgumentBuilder
        builder.type = NavType.IntType
        Unit
    }

    12 -> {
        val builder = p1 as NavArgumentBuilder
        builder.type = NavType.StringType
        Unit
    }

    // Playing screen rises from the bottom
    13 -> slideInVertically(slideSpec, AppNavFunction(17) as (Int) -> Int)
        .plus(fadeIn(fadeSpec, 0.5f))

    // Slides out downward by 20% of the height from id 22 while fading out.
    14 -> slideOutVertically(slideSpec, AppNavFunction(22) as (Int) -> Int)
        .plus(fadeOut(fadeSpec))

    15 -> {
        val builder = p1 as NavArgumentBuilder
        builder.type = NavType.LongType
        Unit
    }

    16 -> {
        val builder = p1 as NavArgumentBuilder
        builder.type = NavType.LongType
        Unit
    }

    // Entry offset for id 13: 5% of the full height, truncated, so 1000 gives 50 and 10 gives 0.
    17 -> ((p1 as Int) * 0.05).toInt()

    // Identity offset: the full size, so content starts or ends wholly off-screen on the positive
    // side.
    18 -> p1 as Int

    19 -> slideOutHorizontally(slideSpec, AppNavFunction(18) as (Int) -> Int)
        .plus(fadeOut(fadeSpec))

    // Coming back from the playing screen slides vertically instead of horizontally
    20 -> {
        // initialState is the entry the transition starts from.
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        // Coming from the playing screen, content enters from above by 20% of its height (id 27:
        // 1000 gives -200).
        if (scope.initialState.destination.route == "playing_screen") {
            slideInVertically(slideSpec, AppNavFunction(27) as (Int) -> Int)
                .plus(fadeIn(fadeSpec, 0.5f))
        } else {
            // Otherwise it enters from the left by 35% of the width (id 24: 1000 gives -350).
            slideInHorizontally(slideSpec, AppNavFunction(24) as (Int) -> Int)
                .plus(fadeIn(fadeSpec))
        }
    }

    21 -> {
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        // Going to the playing screen, the old content leaves upward by 20% instead of to the left
        // by 35%.
        if (scope.targetState.destination.route == "playing_screen") {
            slideOutVertically(slideSpec, AppNavFunction(26) as (Int) -> Int)
                .plus(fadeOut(fadeSpec))
        } else {
            slideOutHorizontally(slideSpec, AppNavFunction(25) as (Int) -> Int)
                .plus(fadeOut(fadeSpec))
        }
    }

    // Height 1000 gives 200; the fraction is truncated toward zero.
    22 -> ((p1 as Int) * 0.2).toInt()

    23 -> slideInHorizontally(slideSpec, AppNavFunction(18) as (Int) -> Int)
        .plus(fadeIn(fadeSpec))

    // Multiplies as Float, then truncates toward zero: width 1000 gives -350, and width 3 gives -1
    // from -1.05.
    24 -> (-(p1 as Int) * 0.35f).toInt()

    25 -> (-(p1 as Int) * 0.35f).toInt()

    // Truncation happens before negation, so 1000 gives -200 and 7 gives -1.
    26 -> -((p1 as Int) * 0.2).toInt()

    27 -> -((p1 as Int) * 0.2).toInt()

    // Toward true, new content uses the default offset and old content leaves by id 29, which has
    // no branch and so falls to the halving else (600 gives 300).
    28 -> {
        val scope = p1 as AnimatedContentTransitionScope<Boolean>
        if (scope.targetState) {
            ContentTransform(
                slideInVertically(),
                slideOutVertically(targetOffsetY = AppNavFunction(29) as (Int) -> Int)
            )
        } else {
            // Toward false, new content enters from a full height below through id 18.
            ContentTransform(
                slideInVertically(initialOffsetY = AppNavFunction(18) as (Int) -> Int),
                slideOutVertically()
            )
        }
    }

    else -> (p1 as Int) / 2
    }
}
