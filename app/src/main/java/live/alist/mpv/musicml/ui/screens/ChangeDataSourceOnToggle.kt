/*
 * Wraps a toggle callback for one connection so that switching it on makes the view model change
 * its data source to that connection's config.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.viewmodel.ConnectionManagementViewModel

class ChangeDataSourceOnToggle(
    private val connectionManagementViewModel: ConnectionManagementViewModel,
    private val connectionConfig: ConnectionConfig
) {
    operator fun invoke(isOn: Boolean) {
        // Turning the toggle off does nothing, so this never switches away from a data source.
        if (isOn) {
            connectionManagementViewModel.changeDataSource(connectionConfig)
        }
    }
}
