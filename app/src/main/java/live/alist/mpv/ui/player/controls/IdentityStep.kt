/*
 * Returns the direction unchanged, so a step of 1 stays 1.
 */
package live.alist.mpv.ui.player.controls

internal object IdentityStep : (Int) -> Int {
    override fun invoke(direction: Int): Int = direction
}
