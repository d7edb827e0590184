/*
 * Passes each login state straight to the downstream collector unless it is UNKNOWN, which is
 * silently discarded.
 */
package live.alist.mpv.musicml.api.client

import kotlinx.coroutines.flow.FlowCollector
import live.alist.mpv.musicml.common.enums.LoginStateType

class LoginStateFilterCollector(
    private val collector: FlowCollector<LoginStateType>,
) : FlowCollector<LoginStateType> {
    override suspend fun emit(value: LoginStateType) {
        if (value!= LoginStateType.UNKNOWN){
            collector.emit(value)
        }
    }
}
