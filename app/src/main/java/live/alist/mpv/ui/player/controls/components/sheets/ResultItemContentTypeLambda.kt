/*
 * Wraps a per-item content-type function so it can be looked up by list index.
 */
package live.alist.mpv.ui.player.controls.components.sheets

class ResultItemContentTypeLambda<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
