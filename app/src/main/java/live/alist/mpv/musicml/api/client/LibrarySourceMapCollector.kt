/*
 * Wraps each received library id string in Source.Library and forwards it downstream in arrival
 * order.
 */
package live.alist.mpv.musicml.api.client

import kotlinx.coroutines.flow.FlowCollector
import live.alist.mpv.musicml.api.state.Source

class LibrarySourceMapCollector(
    private val collector: FlowCollector<Source>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(Source.Library(value))
    }
}
