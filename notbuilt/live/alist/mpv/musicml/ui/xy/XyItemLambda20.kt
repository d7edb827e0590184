/*
 * Packs up to five captured objects, two ints and a classId into one two-argument function that is
 * called with a Composer and an Int. Each secondary constructor fixes the slot order and id for
 * one body. Invoke then casts the slots back to that body's types, so what a slot holds depends on
 * classId. Ids 1 and 2 and the else branch call the composable directly and ignore the Int
 * argument.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.SheetState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import dev.vivvvek.seeker.Segment
import kotlinx.collections.immutable.ImmutableList
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.ui.components.recomposeBottomMenu
import live.alist.mpv.musicml.ui.components.recomposeMusicBottomMenu
import live.alist.mpv.musicml.ui.components.recomposeSelectSortBottomSheet
import live.alist.mpv.musicml.ui.screens.recomposeSettingItem
import live.alist.mpv.ui.browser.dialogs.recomposeSortDialog
import live.alist.mpv.ui.player.controls.components.sheets.recomposeChaptersSheet
import remix.myplayer.ui.screen.playing.ControlButton

class XyItemLambda20(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val firstInt: Int,
    val secondInt: Int,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the FlowRow body with id 1. maxItemsInEachRow goes into firstInt and changed into
     * secondInt, while overflow and content take the fourth and fifth object slots, the positions
     * case 1 reads.
     */
    constructor(
        modifier: Modifier,
        horizontal: Arrangement.Horizontal,
        vertical: Arrangement.Vertical,
        maxItemsInEachRow: Int,
        overflow: FlowRowOverflow,
        content: Function3<FlowRowScope, Composer, Int, Unit>,
        changed: Int,
    ) : this(modifier, horizontal, vertical, overflow, content, maxItemsInEachRow, changed, 1)

    // classId selects which captured lambda body is run.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            // Ids 0 and 3 through 9 pass both stored ints, plus the caller's Composer and Int,
            // unchanged to a helper named for the component.
            0 -> recomposeStyledTextItem(first as Modifier, second as String, third as String, fourth as FontWeight, fifth as TextStyle, firstInt, secondInt, p1 as Composer, p2 as Int)
            1 -> {
                // Here firstInt is the item limit, so the changed flags come from secondInt. ORing
                // in 1 sets the lowest bit before updateChangedFlags, and p2 is not used.
                FlowRow(first as Modifier, second as Arrangement.Horizontal, third as Arrangement.Vertical, firstInt, fourth as FlowRowOverflow, fifth as Function3<FlowRowScope, Composer, Int, Unit>, p1 as Composer, updateChangedFlags(secondInt or 1))
                Unit
            }

            2 -> {
                // Unlike case 1, firstInt holds the changed flags, and secondInt goes through
                // unmodified as the last argument. p2 is again unused.
                MaterialTheme(first as ColorScheme, second as MotionScheme, third as Shapes, fourth as Typography, fifth as Function2<Composer, Int, Unit>, p1 as Composer, updateChangedFlags(firstInt or 1), secondInt)
                Unit
            }

            3 -> recomposeBottomMenu(first as Modifier, second as Function0<Unit>, third as Function1<Any?, Unit>, fourth as Function0<Unit>, fifth as Function1<Any?, Unit>, firstInt, secondInt, p1 as Composer, p2 as Int)
            4 -> recomposeMusicBottomMenu(first as Modifier, second as XyMusic, third as Function0<Unit>, fourth as Function1<Any?, Unit>, fifth as DataSourceType, firstInt, secondInt, p1 as Composer, p2 as Int)
            5 -> recomposeSelectSortBottomSheet(first as Modifier, second as SheetState, third as Function0<Unit>, fourth as Function1<Any?, Unit>, fifth as Function3<Any?, Composer, Int, Unit>, firstInt, secondInt, p1 as Composer, p2 as Int)
            // Reads the title from second and the modifier from first, the layout that the
            // title-first constructor below produces.
            6 -> recomposeSettingItem(second as String, first as Modifier, third as Function0<Unit>, fourth as Function0<Unit>, fifth as Function2<Composer, Int, Unit>, firstInt, secondInt, p1 as Composer, p2 as Int)
            7 -> recomposeArrangedRow(first as Modifier, second as PaddingValues, third as Arrangement.Horizontal, fourth as Alignment.Vertical, fifth as Function3<Any?, Composer, Int, Unit>, firstInt, secondInt, p1 as Composer, p2 as Int)
            // Ids 8 and 9 also read the modifier from first but pass it after the other values.
            // The constructor that takes the modifier fifth stores it there.
            8 -> recomposeSortDialog(second as String, third as Function1<Any?, Unit>, fourth as List<String>, fifth as List<String>, first as Modifier, firstInt, secondInt, p1 as Composer, p2 as Int)
            9 -> recomposeChaptersSheet(second as ImmutableList<Segment>, third as Segment, fourth as Function1<Any?, Unit>, fifth as Function0<Unit>, first as Modifier, firstInt, secondInt, p1 as Composer, p2 as Int)
            else -> {
                // Any id not matched above reaches ControlButton, and its fifth slot must hold a
                // ComposableLambdaImpl or the cast throws.
                ControlButton(first as Modifier, second as Function0<Unit>, third as Function0<Unit>, fourth as Function0<Unit>, fifth as ComposableLambdaImpl, p1 as Composer, updateChangedFlags(firstInt or 1), secondInt)
                Unit
            }
        }
    }

    /**
     * Moves its fifth argument, the modifier, into the first slot, where every body expects it.
     * The caller supplies the classId.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        modifier: Modifier,
        firstInt: Int,
        secondInt: Int,
        classId: Int,
    ) : this(modifier, second, third, fourth, fifth, firstInt, secondInt, classId)

    /**
     * Fixes id 6 and swaps title and modifier so the title lands in second, where case 6 reads it.
     */
    constructor(
        title: String,
        modifier: Modifier,
        onClick: Function0<Unit>,
        onLongClick: Function0<Unit>,
        content: Function2<Composer, Int, Unit>,
        firstInt: Int,
        secondInt: Int,
    ) : this(modifier, title, onClick, onLongClick, content, firstInt, secondInt, 6)
}
