/*
 * Builds a lazy list key by passing the index and that slot's item to key.
 */
package live.alist.mpv.ui.preferences

class CustomButtonItemKey(
    val key: (index: Int, CustomButton?) -> Any,
    val items: List<CustomButton?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
