/*
 * Routes a two-argument call to one of two composable functions chosen by classId, forwarding nine
 * stored values unchanged. The untyped p1 and p2 are cast to a Composer and to an Int passed as
 * changed, and the chosen function's return value becomes the result. The same stored values reach
 * both branches; only classId decides which function runs.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.material3.SheetState
import androidx.compose.ui.Modifier
import live.alist.mpv.musicml.common.enums.SortTypeEnum

/**
 * All constructor values except classId are forwarded as-is, so each branch sees the same
 * modifier, sheet state, callbacks and resource ids.
 */
class SortBottomSheetLambda32(
    private val modifier: Modifier,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val onSortTypeSelected: (SortTypeEnum) -> Unit,
    private val onFavoriteToggle: () -> Unit,
    private val onDefaultSortType: () -> SortTypeEnum,
    private val onSetFavorite: suspend (Boolean) -> Unit,
    private val titleResId: Int,
    private val iconResId: Int,
    private val classId: Int
) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        // classId 决定转发到哪一个组合函数
        when (classId) {
            // classId 0 selects renderSortSheet; every other value, negative ones included, falls
            // through to renderSortSheetContent.
            0 -> {
                // If p1 is not a Composer or p2 is not an Int, the cast throws ClassCastException
                // before any call is made.
                return renderSortSheet(
                    modifier = modifier,
                    sheetState = sheetState,
                    onDismiss = onDismiss,
                    onSortTypeSelected = onSortTypeSelected,
                    onFavoriteToggle = onFavoriteToggle,
                    onDefaultSortType = onDefaultSortType,
                    onSetFavorite = onSetFavorite,
                    titleResId = titleResId,
                    iconResId = iconResId,
                    composer = p1 as Composer,
                    changed = p2 as Int
                )
            }
            else -> {
                return renderSortSheetContent(
                    modifier = modifier,
                    sheetState = sheetState,
                    onDismiss = onDismiss,
                    onSortTypeSelected = onSortTypeSelected,
                    onFavoriteToggle = onFavoriteToggle,
                    onDefaultSortType = onDefaultSortType,
                    onSetFavorite = onSetFavorite,
                    titleResId = titleResId,
                    iconResId = iconResId,
                    composer = p1 as Composer,
                    changed = p2 as Int
                )
            }
        }
    }
}
