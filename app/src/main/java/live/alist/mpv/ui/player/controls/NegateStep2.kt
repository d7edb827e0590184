/*
 * Returns the direction negated, so a step of -1 becomes 1.
 */
package live.alist.mpv.ui.player.controls

internal object NegateStep2 : (Int) -> Int {
    override fun invoke(direction: Int): Int = -direction
}
