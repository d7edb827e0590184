/*
 * Captures every argument of a list preference call and replays them through Icons.ListPreference
 * when invoked with a composer.
 */
package me.zhanghai.compose.preference

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

internal class ListPreferenceIconsLambda<T>(
    private val value: T,
    private val onValueChange: (T) -> Unit,
    private val items: List<T>,
    private val title: Function2<Composer, Int, Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val summary: Function2<Composer, Int, Unit>?,
    private val icon: Function2<Composer, Int, Unit>?,
    private val type: ListPreferenceType,
    private val valueText: Function3<T, Composer, Int, Unit>?,
    private val itemContent: Function5<T, T, () -> Unit, Composer, Int, Unit>,
    private val dirty: Int,
    private val dirty1: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming p2 is ignored: the forwarded flags come from the captured dirty with its lowest
     * bit set, so dirty 6 becomes 7 before updateChangedFlags, and dirty1 goes through unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        Icons.ListPreference(
            value,
            onValueChange,
            items,
            title,
            modifier,
            enabled,
            summary,
            icon,
            type,
            valueText,
            itemContent,
            p1,
            Updater.updateChangedFlags(dirty or 1),
            dirty1
        )
    }
}
