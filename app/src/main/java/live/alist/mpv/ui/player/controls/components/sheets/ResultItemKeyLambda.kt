/*
 * Wraps a per-item key function so keys can be looked up by list index.
 */
package live.alist.mpv.ui.player.controls.components.sheets

class ResultItemKeyLambda<T>(
    private val key: (T) -> Any?,
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
