/*
 * Holds two Compose states and a classId and, when called with two arguments, runs the body the
 * classId picks. In every branch the two states are passed first, and the call arguments are cast
 * to what that target needs. That is an AnimatedContentTransitionScope and an Int for classId 0,
 * and a Composer and an Int for the rest. If a call's arguments do not match, the casts throw
 * ClassCastException.
 */
package live.alist.mpv

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import live.alist.mpv.ui.browser.filesystem.fileSystemBrowserScreenLambda
import live.alist.mpv.ui.player.controls.components.panels.vr360PanelLambdaA
import live.alist.mpv.ui.player.controls.components.panels.vr360PanelLambdaB
import live.alist.mpv.ui.player.controls.components.panels.vr360PanelLambdaC
import live.alist.mpv.ui.preferences.DecoderPreferencesScreen

/** Two-argument lambda over two states; [classId] selects which body runs. */
class MainActivityExternalSyntheticLambda12(
    private val first: State<*>,
    private val second: State<*>,
    private val classId: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(value: Any?, value2: Any?): Any? = when (classId) {
        0 -> {
            MainActivity.animatedContentLambda(
                first, second,
                value as AnimatedContentTransitionScope<*>,
                value2 as Int,
            )
        }

        // Classes 1 to 6 have the same shape: the Compose composer and the int that goes with it,
        // passed after the two states.
        1 -> fileSystemBrowserScreenLambda(
            first, second, value as Composer, (value2 as Int),
        )

        2 -> vr360PanelLambdaA(
            first, second, value as Composer, (value2 as Int),
        )

        3 -> vr360PanelLambdaB(
            first, second, value as Composer, (value2 as Int),
        )

        4 -> vr360PanelLambdaC(
            first, second, value as Composer, (value2 as Int),
        )

        5 -> DecoderPreferencesScreen.decoderLambdaA(
            first, second, value as Composer, (value2 as Int),
        )

        else -> DecoderPreferencesScreen.decoderLambdaB(
            first, second, value as Composer, (value2 as Int),
        )
    }
}
