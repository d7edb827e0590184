/*
 * A two-argument function object that casts its captured target and both arguments to the types
 * one of five handlers needs, then calls the handler chosen by classId.
 */
package live.alist.mpv.ui.browser.networkstreaming

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import live.alist.mpv.database.entities.NetworkFavoriteEntity

// The type of target depends on classId.
class FavoriteContentLambda(
    val target: Any,
    val classId: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Branches 0 to 3 take a Composer and an Int. Every other classId, such as 4 or 9, casts both
     * arguments to String, so a mismatched or null argument throws before any handler runs.
     */
    override fun invoke(value: Any?, extra: Any?): Any? =
        when (classId) {
            0 -> NetworkBrowserScreen.contentForState(target as State<*>, value as Composer, extra as Int)
            1 -> NetworkFavoritesScreen.sortTypeContent(target as FavoriteSortType, value as Composer, extra as Int)
            2 -> NetworkFavoritesScreen.mutableStateContent(target as MutableState<*>, value as Composer, extra as Int)
            3 -> NetworkFavoritesScreen.favoriteEntityContent(target as NetworkFavoriteEntity, value as Composer, extra as Int)
            else -> NetworkStreamingScreen.contextStringContent(target as Context, value as String, extra as String)
        }
}
