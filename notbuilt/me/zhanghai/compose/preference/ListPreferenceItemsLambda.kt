/*
 * Registers preference choices with a lazy list as one interval sized to the list, with a content
 * type object and a row renderer wrapped as a composable lambda. Each row is drawn by
 * ListPreferenceItemContent from the same captured inputs.
 */
package me.zhanghai.compose.preference

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import remix.myplayer.ui.screen.EQScreenItemsLambda

internal class ListPreferenceItemsLambda<T>(
    private val list: List<T>,
    private val itemContent: Function5<T, T, () -> Unit, Composer, Int, Unit>,
    private val value: T,
    private val onValueChange: (T) -> Unit,
    private val openSelector: MutableState<Boolean>,
    private val dirty: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val list = list
        // The count is read once here, so it is fixed when the interval is registered; an empty
        // list registers zero rows.
        val size = list.size
        val contentType = EQScreenItemsLambda(list, 25)
        val content = ListPreferenceItemContent(
            list,
            itemContent,
            value,
            onValueChange,
            openSelector,
            dirty
        )
        // The key is null, so rows are told apart by position; the scope must be a
        // LazyListIntervalContent or the cast throws.
        val composableContent = ComposableLambdaImpl(802480018, true, content)
        (p1 as LazyListIntervalContent).items(size, null, contentType, composableContent)
    }
}
