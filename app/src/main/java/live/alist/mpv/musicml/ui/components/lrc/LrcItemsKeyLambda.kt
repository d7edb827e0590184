package live.alist.mpv.musicml.ui.components.lrc

import live.alist.mpv.musicml.entity.data.LrcEntryData

/**
 * 键Lambda类
 */
internal class LrcItemsKeyLambda(
    private val key: (Int, LrcEntryData) -> Any,
    private val items: List<LrcEntryData>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws IndexOutOfBoundsException when index is outside items; the key sees both the index
        // and its entry.
        return  key(index, items[index])
    }
}
