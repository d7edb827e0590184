/*
 * Key function that ignores its argument and always returns null.
 */
package live.alist.mpv.ui.browser.networkstreaming

/**
 * 默认 key：始终返回 null
 */
object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
