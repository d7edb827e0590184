/*
 * Each call bumps the refresh counter, which DetailScreen watches to reload songs.
 */
package remix.myplayer.ui.screen.detail

import androidx.compose.runtime.MutableIntState

internal class DetailRefreshAction(
    private val state: MutableIntState
) : () -> Unit {
    override fun invoke() {
        state.intValue++
    }
}
