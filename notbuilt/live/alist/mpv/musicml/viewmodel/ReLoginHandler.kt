/*
 * Handles an Unauthorized re-login event by logging in to the server again with the API login type
 * and the connection config stored in the database, and ignores all other events.
 */
package live.alist.mpv.musicml.viewmodel

import live.alist.mpv.musicml.api.events.ReLoginEvent
import live.alist.mpv.musicml.common.enums.LoginType

class ReLoginHandler(private val viewModel: MainViewModel) {
    suspend fun handle(event: ReLoginEvent) {
        when (event) {
            is ReLoginEvent.Unauthorized -> {
                viewModel.dataSourceManager.serverLogin(
                    type = LoginType.API,
                    connectionConfig = viewModel.db.connectionConfigDao.selectConnectionConfig()
                )
            }
            else -> {}
        }
    }
}
