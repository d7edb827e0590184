/*
 * Captures a long-click callback and one item; invoking the object passes that item to the
 * callback.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

internal class LongClickAction3(internal val onItemLongClick: (NetworkFile) -> Unit, internal val item: NetworkFile) : Function0<Unit> {
    fun click() {
        onItemLongClick.invoke(item)
    }

    override fun invoke() { click() }
}
