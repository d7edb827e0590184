/*
 * Holds a sort and a selector, and runs the chosen sort function only when invoked.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.entity.data.Sort

internal class AlbumInfoSortLambda(
    private val sort: Sort,
    private val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Any classId besides 0, 1 or 2, including negative ones, uses sortLambda3.
        return when (this.classId) {
            0 -> sortLambda0(this.sort)
            1 -> sortLambda1(this.sort)
            2 -> sortLambda2(this.sort)
            else -> sortLambda3(this.sort)
        }
    }
}
