/*
 * Wraps a no-argument action that captures a coroutine scope, view model, context and
 * pendingFormat state. The constructor used fixes classId. The first constructor sets 0, and
 * invoke then calls launchModelAction. The second takes its parameters in a different order, sets
 * 1, and invoke then calls launchModelStateAction.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel

/** Shared action lambda; the constructor used decides which action runs. */
class ConnectionScreenLambda11 : () -> Any? {
    val classId: Int
    val scope: CoroutineScope
    val model: ConnectionViewModel
    val context: Context
    val pendingFormat: MutableState<*>

    constructor(
        scope: CoroutineScope,
        model: ConnectionViewModel,
        context: Context,
        pendingFormat: MutableState<*>,
    ) {
        this.classId = 0
        this.scope = scope
        this.model = model
        this.context = context
        this.pendingFormat = pendingFormat
    }

    override fun invoke(): Any? {
        // Only the two constructors set classId, so it is 0 or 1, and every value other than 0
        // reaches launchModelStateAction.
        return when (classId) {
            0 -> launchModelAction(scope, model, context, pendingFormat)
            else -> launchModelStateAction(scope, model, context, pendingFormat)
        }
    }

    constructor(
        model: ConnectionViewModel,
        scope: CoroutineScope,
        pendingFormat: MutableState<*>,
        context: Context,
    ) {
        this.classId = 1
        this.model = model
        this.scope = scope
        this.pendingFormat = pendingFormat
        this.context = context
    }
}
