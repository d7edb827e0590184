/*
 * Stores the arguments for one of three recompose functions so the composable can be re-invoked
 * later with the same inputs. Each public constructor fixes classId: 0 for xyItemRecompose, 1 for
 * textItemRecompose and 2 for networkPlaybackCardRecompose. Each one places its arguments into the
 * shared generic slots. invoke casts the slots back in that case's order, then appends the
 * composer and changed value. changedFlags and defaultFlags pass through unchanged.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import live.alist.mpv.database.entities.RecentNetworkPlaybackEntity
import live.alist.mpv.musicml.ui.components.textItemRecompose
import live.alist.mpv.ui.browser.cards.networkPlaybackCardRecompose

/**
 * The constructor is private so that the slot layout is set only by the three typed constructors,
 * which keep each slot matching the casts in invoke.
 */
class XyItemLambda7 private constructor(
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val fourth: Any?,
    val fifth: Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * For id 0 the slots follow the parameter order: modifier, text, icon, then the two actions in
     * fourth and fifth.
     */
    constructor(
        modifier: Modifier, text: String, icon: ImageVector, flag: Boolean, secondFlag: Boolean,
        action: Function0<*>, secondAction: Function0<*>, changedFlags: Int, defaultFlags: Int
    ) : this(0, modifier, text, icon, flag, secondFlag, action, secondAction, changedFlags, defaultFlags)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        return when (classId) {
            0 -> xyItemRecompose(
                first as Modifier, second as String, third as ImageVector, firstFlag, secondFlag,
                fourth as Function0<*>, fifth as Function0<*>, changedFlags, defaultFlags,
                composer as Composer, changed as Int
            )
            // Here the callback sits in first and the text in second, the reverse of how the other
            // cases use those slots.
            1 -> textItemRecompose(
                firstFlag, first as Function1<*, *>, secondFlag, third as Painter, fourth as PaddingValues,
                fifth as Color, second as String, changedFlags, defaultFlags, composer as Composer, changed as Int
            )
            else -> networkPlaybackCardRecompose(
                second as RecentNetworkPlaybackEntity, firstFlag, fourth as Function0<*>, fifth as Function0<*>,
                third as Function0<*>, secondFlag, first as Modifier, changedFlags, defaultFlags,
                composer as Composer, changed as Int
            )
        }
    }

    /**
     * For id 2 the modifier goes into first, the entity into second and the third action into
     * third. invoke reads them back in that arrangement.
     */
    constructor(
        entity: RecentNetworkPlaybackEntity, flag: Boolean, action: Function0<*>, secondAction: Function0<*>,
        thirdAction: Function0<*>, secondFlag: Boolean, modifier: Modifier, changedFlags: Int, defaultFlags: Int
    ) : this(2, modifier, entity, thirdAction, flag, secondFlag, action, secondAction, changedFlags, defaultFlags)

    /**
     * For id 1 the slots hold the callback, text, painter, padding values and color in that order,
     * matching the casts in invoke's case 1.
     */
    constructor(
        flag: Boolean, callback: Function1<*, *>, secondFlag: Boolean, painter: Painter, values: PaddingValues,
        color: Color, text: String, changedFlags: Int, defaultFlags: Int
    ) : this(1, callback, text, painter, flag, secondFlag, values, color, changedFlags, defaultFlags)
}
