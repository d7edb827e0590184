/*
 * A one-argument callback that passes the captured SelectionManager and its argument to one of
 * three selection handlers chosen by classId.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.ui.browser.selection.SelectionManager

class SelectionItemLambda(
    val manager: SelectionManager<*, *>,
    val classId: Int,
) : (Any?) -> Any? {
    /**
     * Only branch 0 expects a String; every other classId expects a NetworkFile.
     */
    override fun invoke(value: Any?): Any? =
        when (classId) {
            0 -> NetworkBrowserScreen.selectionToggleByName(manager, value as String)
            1 -> NetworkBrowserScreen.selectionToggleFile(manager, value as NetworkFile)
            else -> NetworkBrowserScreen.selectionLongPressFile(manager, value as NetworkFile)
        }
}
