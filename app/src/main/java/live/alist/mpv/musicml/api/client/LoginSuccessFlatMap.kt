/*
 * Forwards every event from the server's login-success flow into this collector, suspending until
 * that flow completes.
 */
package live.alist.mpv.musicml.api.client

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.alist.mpv.musicml.common.enums.LoginStateType

suspend fun FlowCollector<LoginStateType>.loginSuccessFlatMap(
    server: IDataSourceParentServer,
) {
    emitAll(server.getLoginSuccessEvent())
}
