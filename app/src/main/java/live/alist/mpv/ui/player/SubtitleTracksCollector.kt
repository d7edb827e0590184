package live.alist.mpv.ui.player

import `is`.xyz.mpv.MPVNode
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decodes the mpv track-list node and emits only its subtitle tracks,
 * or an empty list when there is no node.
 */
class SubtitleTracksCollector<T>(
    private val unsafeFlow: FlowCollector<ImmutableList<TrackNode>>,
    private val model: PlayerViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: a value that isn't an MPVNode throws here, while null yields the empty
        // list.
        val prop = value as MPVNode?
        val tracks =
            prop
                ?.let {
                    // If decoding fails, the exception leaves emit and nothing is emitted for this
                    // value.
                    model.json.decodeFromString<List<TrackNode>>(it.toJson().sanitizeJsonString())
                }?.filter { it.isSubtitle }
                ?.toImmutableList()
                ?: persistentListOf()
        unsafeFlow.emit(tracks)
    }
}
