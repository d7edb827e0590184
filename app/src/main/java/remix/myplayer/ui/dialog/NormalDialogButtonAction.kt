package remix.myplayer.ui.dialog

class NormalDialogButtonAction(
    val f0: Boolean,
    val f1: DialogState,
    val f2: Function0<*>?,
    val classId: Int
) : Function0<Any?> {

    /**
     * All three branches behave alike. The dialog closes first when autoDismiss is set, and then
     * the optional callback runs, so the callback sees the dialog already closed.
     */
    override fun invoke(): Any? {
        val i = classId
        val unit = Unit
        val callback = f2
        val dialogState = f1
        val autoDismiss = f0
        when (i) {
            0 -> {
                if (autoDismiss) {
                    dialogState.setOpen(false)
                }
                if (callback != null) {
                    callback.invoke()
                }
                return unit
            }
            1 -> {
                if (autoDismiss) {
                    dialogState.setOpen(false)
                }
                if (callback != null) {
                    callback.invoke()
                }
                return unit
            }
        }
        if (autoDismiss) {
            dialogState.setOpen(false)
        }
        if (callback != null) {
            callback.invoke()
        }
        return unit
    }
}
