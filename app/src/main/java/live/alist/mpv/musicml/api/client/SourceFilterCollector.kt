/*
 * Drops Source.Login values holding UNKNOWN and any Source that is neither Login nor Library.
 */
package live.alist.mpv.musicml.api.client

import kotlinx.coroutines.flow.FlowCollector
import live.alist.mpv.musicml.api.state.Source
import live.alist.mpv.musicml.common.enums.LoginStateType

class SourceFilterCollector(
    private val collector: FlowCollector<Source>,
):FlowCollector<Source> {
    override suspend fun emit(value: Source) {
        // && binds before ||: Login(UNKNOWN) fails both sides, while Library passes whatever its
        // value.
        if (value is Source.Login && value.value != LoginStateType.UNKNOWN ||
            value is Source.Library){
            collector.emit(value)
        }
    }
}
