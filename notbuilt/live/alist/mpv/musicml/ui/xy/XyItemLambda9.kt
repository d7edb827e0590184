/*
 * Defers an action: classId 0 passes it to performAction, and any other id passes it to
 * performSecondaryAction.
 */
package live.alist.mpv.musicml.ui.xy

class XyItemLambda9(
    val classId: Int,
    val action: Function0<*>,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> performAction(action)
            else -> performSecondaryAction(action)
        }
    }
}
