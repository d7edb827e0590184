/*
 * Relays later media-library id changes from the server into this collector, after logging the
 * current id.
 */
package live.alist.mpv.musicml.api.client

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<String>.mediaLibraryIdFlatMap(
    server: IDataSourceParentServer,
) {
    // Logged under tag home, apart from the collection below.
    Log.i("home","数据变化 ${server.getMediaLibraryIdFlow().value}")
    // skip the current value, forward only later changes
    emitAll(
        server.getMediaLibraryIdFlow()
            .drop(1)
    )
}
