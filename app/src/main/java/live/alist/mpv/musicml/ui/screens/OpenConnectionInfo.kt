/*
 * Binds one connection config to an action that navigates to that connection's info screen.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.router.ConnectionInfo
import live.alist.mpv.musicml.router.Navigator

class OpenConnectionInfo(
    private val navigator: Navigator,
    private val connectionConfig: ConnectionConfig
) {
    fun open() {
        // Only the connection id goes into the route.
        navigator.navigate(ConnectionInfo(connectionConfig.id))
    }
}
