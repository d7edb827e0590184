/*
 * Wraps a Source flow so each collect filters it through SourceFilterCollector, removing UNKNOWN
 * logins and non-Library, non-Login values.
 */
package live.alist.mpv.musicml.api.client

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.alist.mpv.musicml.api.state.Source

class SourceFilterFlow(
    private val flow: Flow<Source>,
):Flow<Source> {
    override suspend fun collect(collector: FlowCollector<Source>) {
        flow.collect(SourceFilterCollector(collector))
    }
}
