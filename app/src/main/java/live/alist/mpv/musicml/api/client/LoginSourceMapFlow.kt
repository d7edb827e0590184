/*
 * Adapts a login-state Flow to a Flow of Source; each collect call collects the upstream afresh
 * through LoginSourceMapCollector.
 */
package live.alist.mpv.musicml.api.client

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.alist.mpv.musicml.api.state.Source
import live.alist.mpv.musicml.common.enums.LoginStateType

class LoginSourceMapFlow(
    private val flow: Flow<LoginStateType>,
):Flow<Source> {
    override suspend fun collect(collector: FlowCollector<Source>) {
        flow.collect(LoginSourceMapCollector(collector))
    }
}
