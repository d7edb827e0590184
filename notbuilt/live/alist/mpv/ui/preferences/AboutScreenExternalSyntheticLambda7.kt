/*
 * Stores a context and a coroutine scope and, when invoked, passes both to one handler picked by
 * the selector. Selectors 0 and 1 go to AboutScreen, and any other value goes to
 * AdvancedPreferencesScreen.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import kotlinx.coroutines.CoroutineScope

// Shared callback holder; classId selects the handler, defaulting to 2 for the two-argument form.
class AboutScreenExternalSyntheticLambda7(
    private val classId: Int,
    private val context: Context,
    private val scope: CoroutineScope,
) : Function0<Unit> {
    /**
     * The two-argument form fixes the selector at 2, which falls to the else branch. Instances
     * built this way therefore always run the AdvancedPreferencesScreen handler.
     */
    constructor(context: Context, scope: CoroutineScope) : this(2, context, scope)
    override fun invoke(): Unit =
        when(classId) {
            0 -> {
                val context = this.context
                val scope = this.scope
                AboutScreen.`$r8$lambda$fgeG7nng8U9ioHdjKpNASjYb4I0`(context, scope)
            }
            1 -> {
                val context = this.context
                val scope = this.scope
                AboutScreen.`$r8$lambda$LYZLcjVDYW808UYFOACg7u2BLRw`(context, scope)
            }
            else -> {
                val context = this.context
                val scope = this.scope
                AdvancedPreferencesScreen.`$r8$lambda$zieNW8HtoDFcgn8cKanNF6QxSUs`(context, scope)
            }
        }

}
