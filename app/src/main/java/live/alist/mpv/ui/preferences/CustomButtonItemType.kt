/*
 * Gives every index in items a null content type.
 */
package live.alist.mpv.ui.preferences

class CustomButtonItemType(private val items: List<CustomButton?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
