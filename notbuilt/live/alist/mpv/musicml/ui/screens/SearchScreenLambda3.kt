/*
 * Adapts two lazy-list item bodies that share a result list and a navigator to one three-argument
 * function. invoke casts the scope to LazyItemScope and also casts the composer and the changed
 * flags. Selector 0 then runs the main result items and any other value runs the extra items.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import live.alist.mpv.musicml.router.Navigator

/**
 * Lazy list item content for search results; [classId] selects which body runs.
 */
class SearchResultListItems(
    private val list: List<*>,
    private val navigator: Navigator,
    private val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val itemScope = scope as LazyItemScope
        val currentComposer = composer as Composer
        val intValue = changed as Int
        return when (classId) {
            0 -> searchResultItems(list, navigator, itemScope, currentComposer, intValue)
            else -> searchResultExtraItems(list, navigator, itemScope, currentComposer, intValue)
        }
    }
}
