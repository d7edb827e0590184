/*
 * Content-type function that returns null for every connection, so all items share one type.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig

object ConnectionItemDefaultContentType : (ConnectionConfig) -> Any? {
    override fun invoke(item: ConnectionConfig): Any? = null
}
