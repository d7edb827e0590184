/*
 * Wraps a SelectionManager as a no-argument function whose classId picks one of the
 * NetworkBrowserScreen selection actions, passing the same manager to it on every call.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.ui.browser.selection.SelectionManager

class SelectionActionLambda(
    val manager: SelectionManager<*, *>,
    val classId: Int,
) : () -> Any? {
    /**
     * Any classId outside 0–3, negatives included, runs the share action instead of failing.
     */
    override fun invoke(): Any? =
        when (classId) {
            // classId is a val, so one instance runs the same action on every call.
            0 -> NetworkBrowserScreen.selectAllAction(manager)
            1 -> NetworkBrowserScreen.clearSelectionAction(manager)
            2 -> NetworkBrowserScreen.selectionCountAction(manager)
            3 -> NetworkBrowserScreen.deleteSelectedAction(manager)
            else -> NetworkBrowserScreen.shareSelectedAction(manager)
        }
}
