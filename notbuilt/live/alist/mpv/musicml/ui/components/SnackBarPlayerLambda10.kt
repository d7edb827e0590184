/*
 * Invoking it passes the view model to one of three case functions chosen by classId. Any classId
 * other than 0 or 1 goes to the third.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.viewmodel.SnackBarPlayerViewModel

class SnackBarPlayerLambda10(
    val model: SnackBarPlayerViewModel,
    val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> snackBarPlayerLambda10Case0(model)
            1 -> snackBarPlayerLambda10Case1(model)
            else -> snackBarPlayerLambda10Case2(model)
        }
    }
}
