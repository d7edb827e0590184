/*
 * Maps a list index to the key computed for the item at that index.
 */
package live.alist.mpv.ui.browser.networkstreaming

/**
 * 按索引取列表项的 key
 */
class KeyedItems(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    operator fun invoke(i: Int): Any? = key(items[i])
    /**
     * The argument must be a Number; its truncated Int value indexes items.
     */
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
}
