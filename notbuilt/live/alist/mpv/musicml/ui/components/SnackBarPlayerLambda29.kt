/*
 * Bundles a view model, a text string and a coroutine scope, so that invoking it hands all three
 * to one of four case functions chosen by classId. Values 0, 1 and 2 each map to their own case.
 * Any other classId, including a negative one, uses the fourth.
 */
package live.alist.mpv.musicml.ui.components

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.musicml.viewmodel.SnackBarPlayerViewModel

class SnackBarPlayerLambda29(
    val model: SnackBarPlayerViewModel,
    val text: String,
    val scope: CoroutineScope,
    val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> snackBarPlayerLambda29Case0(
                model,
                text,
                scope
            )

            1 -> snackBarPlayerLambda29Case1(
                model,
                text,
                scope
            )

            2 -> snackBarPlayerLambda29Case2(
                model,
                text,
                scope
            )

            else -> snackBarPlayerLambda29Case3(
                model,
                text,
                scope
            )
        }
    }
}
