/*
 * Adapts the Android dialog click listener to two AboutScreen handlers. Each handler receives the
 * stored coroutine scope and context plus the dialog and button value the framework supplies.
 * Selector 0 picks the first handler, and any other value picks the second.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import android.content.DialogInterface
import kotlinx.coroutines.CoroutineScope

// Dialog button listener; classId selects which handler runs.
class AboutScreenExternalSyntheticLambda35(
    private val classId: Int,
    private val context: Context,
    private val scope: CoroutineScope,
) : DialogInterface.OnClickListener {
    override fun onClick(p1: DialogInterface?, p2: Int): Unit =
        when(classId) {
            0 -> {
                val scope = this.scope
                val context = this.context
                // Handlers take the scope before the context, which is the reverse of the
                // constructor's order.
                AboutScreen.`$r8$lambda$VjegSxPbUKHRsBEHEm2qSn10sXs`(scope, context, p1, p2)
            }
            else -> {
                val scope = this.scope
                val context = this.context
                AboutScreen.`$r8$lambda$s_VET001oI7zYkI_L6gyYjWISfw`(scope, context, p1, p2)
            }
        }
}
