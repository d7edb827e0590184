/*
 * Maps a list index to the content type of the item at that index, so the list can be used as a
 * plain function.
 */
package live.alist.mpv.ui.browser.networkstreaming

/**
 * 按索引取列表项的内容类型
 */
class ContentTypeItems(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    operator fun invoke(i: Int): Any? = contentType(items[i])
    /**
     * The argument must be a Number: null or another type throws, toInt truncates (2.7 reads index
     * 2), and an index outside items throws.
     */
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
}
