/*
 * Yields the upstream login states with UNKNOWN removed, wrapping the caller's collector in
 * LoginStateFilterCollector on each collect.
 */
package live.alist.mpv.musicml.api.client

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.alist.mpv.musicml.common.enums.LoginStateType

class LoginStateFilterFlow(
    private val flow: Flow<LoginStateType>,
):Flow<LoginStateType> {
    override suspend fun collect(collector: FlowCollector<LoginStateType>) {
        flow.collect(LoginStateFilterCollector(collector))
    }
}
