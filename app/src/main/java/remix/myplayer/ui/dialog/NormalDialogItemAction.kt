/*
 * Runs the action for one tapped dialog list item: it closes the dialog if autoDismiss is set,
 * then passes the index and its item to itemsCallback.
 */
package remix.myplayer.ui.dialog

class NormalDialogItemAction(
    val autoDismiss: Boolean,
    val dialogState: DialogState,
    val index: Int,
    val items: List<Any?>,
    val itemsCallback: Function2<Any?, Any?, Any?>
) : Function0<Any?> {

    override fun invoke(): Any? {
        if (autoDismiss) {
            dialogState.setOpen(false)
        }
        // An index outside 0 until items.size skips the callback silently, so a stale index on an
        // emptied list still closes the dialog without throwing.
        if (index >= 0) {
            if (index < items.size) {
                itemsCallback.invoke(index, items.get(index))
            }
        }
        return Unit
    }
}
