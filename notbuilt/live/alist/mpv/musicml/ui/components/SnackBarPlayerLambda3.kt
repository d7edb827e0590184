/*
 * A one-argument function that casts its input according to classId and passes it with the view
 * model to a case function. The input is cast to a Map for 0 and to an Int otherwise.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.viewmodel.SnackBarPlayerViewModel

class SnackBarPlayerLambda3(
    val model: SnackBarPlayerViewModel,
    val classId: Int,
) : Function1<Any?, Any?> {

    /**
     * A value of the wrong type throws ClassCastException. Null throws as well, since both casts
     * target non-null types.
     */
    override fun invoke(value: Any?): Any? {
        return when (classId) {
            0 -> snackBarPlayerLambda3Case0(
                model,
                value as Map<*, *>
            )

            1 -> snackBarPlayerLambda3Case1(
                model,
                value as Int
            )

            else -> snackBarPlayerLambda3Case2(
                model,
                value as Int
            )
        }
    }
}
