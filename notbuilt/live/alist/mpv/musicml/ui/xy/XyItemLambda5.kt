/*
 * Returns xyItemStateFactory's result for id 0 and xyItemSecondStateFactory's for any other id.
 */
package live.alist.mpv.musicml.ui.xy

// 底层扁平lambda实现，合并自多个class
class XyItemLambda5(@JvmField val id: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> return xyItemStateFactory()
            else -> return xyItemSecondStateFactory()
        }
    }
}
