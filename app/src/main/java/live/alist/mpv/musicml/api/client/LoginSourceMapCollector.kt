/*
 * Wraps every received LoginStateType, UNKNOWN included, in Source.Login and forwards it to the
 * downstream collector.
 */
package live.alist.mpv.musicml.api.client

import kotlinx.coroutines.flow.FlowCollector
import live.alist.mpv.musicml.api.state.Source
import live.alist.mpv.musicml.common.enums.LoginStateType

class LoginSourceMapCollector(
    private val collector: FlowCollector<Source>,
) : FlowCollector<LoginStateType> {
    override suspend fun emit(value: LoginStateType) {
        collector.emit(Source.Login(value))
    }
}
