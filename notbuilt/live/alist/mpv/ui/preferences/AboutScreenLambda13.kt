/*
 * Holds the about header's animation state, two gradient colors, theme flag, color scheme, title,
 * subtitle, back stack and context. When called with a column scope, a composer and an int, it
 * passes all of them to AboutScreen.aboutHeaderContent. The constructor's transition animation
 * state is stored only as its State type.
 */
package live.alist.mpv.ui.preferences

import android.content.Context

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation3.runtime.NavBackStack

class AboutScreenLambda13(
    animationState: InfiniteTransition.TransitionAnimationState<*, *>,
    val startColor: Long,
    val endColor: Long,
    val darkTheme: Boolean,
    val colorScheme: ColorScheme,
    val title: String,
    val subtitle: String,
    val backStack: NavBackStack,
    val context: Context
) : Function3<Any?, Any?, Any?, Any?> {
    val animationState: State<*> = animationState

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val intValue = p3 as Int
        return AboutScreen.aboutHeaderContent(animationState, startColor, endColor, darkTheme, colorScheme, title, subtitle, backStack, context, scope, composer, intValue)
    }
}
