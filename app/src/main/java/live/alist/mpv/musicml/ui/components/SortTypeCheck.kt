/*
 * Reports whether the sort type read from onSortType, fresh on every call, equals this item.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.common.enums.SortTypeEnum

internal class SortTypeCheck(
    private val onSortType: () -> SortTypeEnum,
    private val item: SortTypeEnum
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return onSortType() == item
    }
}
