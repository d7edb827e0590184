/*
 * Wraps a per-connection key function so a list index yields the key of that list item.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig

class ConnectionItemKey(
    private val key: (ConnectionConfig) -> Any,
    private val items: List<ConnectionConfig>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
