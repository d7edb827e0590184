/*
 * Maps an index to a key by applying the key function to items[index].
 */
package live.alist.mpv.musicml.ui.screens

class ItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(
            items[index]
        )
    }
}
