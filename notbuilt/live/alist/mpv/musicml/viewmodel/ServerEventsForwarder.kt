package live.alist.mpv.musicml.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import live.alist.mpv.musicml.api.client.IDataSourceParentServer
import live.alist.mpv.musicml.api.events.ReLoginEvent

/**
 * Forwards the event bus events of a server's API client to the collector.
 */
class ServerEventsForwarder {

    suspend operator fun invoke(
        collector: FlowCollector<ReLoginEvent>,
        server: IDataSourceParentServer
    ) {
        // Suspends while the event bus keeps emitting and returns only once that flow completes.
        collector.emitAll(server.apiClient.eventBus.events)
    }
}
