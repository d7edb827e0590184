/*
 * Gives every lyric row the same null content type, after indexing items so an out-of-range index
 * throws.
 */
package live.alist.mpv.musicml.ui.components.lrc

import live.alist.mpv.musicml.entity.data.LrcEntryData

/**
 * 内容类型Lambda类
 */
internal class LrcItemsContentTypeLambda(
    private val items: List<LrcEntryData>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return  null
    }
}
