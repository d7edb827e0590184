/*
 * Runs the action of a dialog button: when invoked it closes the dialog if autoDismiss is set,
 * then calls the optional callback, and it returns Unit.
 */
package remix.myplayer.ui.dialog

class NormalDialogButtonAction(
    val autoDismiss: Boolean,
    val dialogState: DialogState,
    val callback: Function0<*>?,
    val classId: Int
) : Function0<Any?> {

    /**
     * Every classId value takes the same steps, so closing the dialog always happens before the
     * callback runs and the callback sees the dialog already closed.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                if (autoDismiss) {
                    dialogState.setOpen(false)
                }
                if (callback != null) {
                    callback.invoke()
                }
                return Unit
            }
            1 -> {
                if (autoDismiss) {
                    dialogState.setOpen(false)
                }
                if (callback != null) {
                    callback.invoke()
                }
                return Unit
            }
        }
        if (autoDismiss) {
            dialogState.setOpen(false)
        }
        if (callback != null) {
            callback.invoke()
        }
        return Unit
    }
}
