/*
 * Turns a string Flow into a Source Flow: each collect runs the upstream through
 * LibrarySourceMapCollector, which wraps every value.
 */
package live.alist.mpv.musicml.api.client

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.alist.mpv.musicml.api.state.Source

class LibrarySourceMapFlow(
    private val flow: Flow<String>,
):Flow<Source> {
    override suspend fun collect(collector: FlowCollector<Source>) {
        flow.collect(LibrarySourceMapCollector(collector))
    }
}
