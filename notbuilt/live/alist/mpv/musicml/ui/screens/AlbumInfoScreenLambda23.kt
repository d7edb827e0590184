/*
 * Holds the captures of two no-argument callbacks on the album view model. The public constructors
 * differ only in what they put into slot3 and set classId to 0 or 1.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

// Shared no-argument lambda holder; slot3 holds a MutableState (classId 0) or a Navigator (classId 1).
class AlbumInfoScreenLambda23 private constructor(val name: String, val state: MutableState<*>, val model: AlbumInfoViewModel, val slot3: Any?, val text: String, val scope: CoroutineScope, val classId: Int) : Function0<Any?> {

    constructor(s: String, state: MutableState<*>, model: AlbumInfoViewModel, state2: MutableState<*>, s2: String, scope: CoroutineScope) : this(s, state, model, state2, s2, scope, 0)

    /**
     * scope is the fourth parameter and navigator the sixth, yet navigator is stored in slot3 and
     * scope in the scope field, so callers must pass them in this order.
     */
    constructor(s: String, state: MutableState<*>, model: AlbumInfoViewModel, scope: CoroutineScope, s2: String, navigator: Navigator) : this(s, state, model, navigator, s2, scope, 1)

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val mutableState = slot3 as MutableState<*>
                val s = text
                val scope = scope
                return `$r8$lambda$wtDizW5f0cipmTnqjVwmT4ffQcs`(name, state, model, mutableState, s, scope)
            }
            else -> {
                val navigator = slot3 as Navigator
                // Unlike branch 0, this call passes scope before text and passes the Navigator
                // last.
                return `$r8$lambda$d3u_VyrArrCbX5bzxBvg2qPSjBU`(name, state, model, scope, text, navigator)
            }
        }
    }
}
