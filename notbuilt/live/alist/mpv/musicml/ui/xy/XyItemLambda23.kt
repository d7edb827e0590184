/*
 * Defers a composable call until it receives a Composer and an Int, picking one of five bodies by
 * id. Each constructor fixes id and spreads its arguments over f0 to f8. f0 is always the
 * Modifier, f4 the Boolean, f6 the Function0, and f7 and f8 two trailing ints, while f1, f2, f3
 * and f5 change type per id and are cast back in invoke. Branches 0, 2 and 3 forward p2 as the
 * last argument, whereas branches 1 and 4 ignore p2 and derive the changed flags from f7.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.room.util.DBUtil
import live.alist.mpv.musicml.ui.components.musicCardRecompose
import me.zhanghai.compose.preference.Icons

/**
 * 组件转换自 Function2 的扁平lambda实现
 */
class XyItemLambda23 : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: 0 to 3 have their own case, and any other value goes to the
     * Icons.Preference case.
     */
    @JvmField val id: Int
    @JvmField val f0: Modifier
    @JvmField val f1: Any?
    @JvmField val f2: Any?
    @JvmField val f3: Any?
    @JvmField val f4: Boolean
    @JvmField val f5: Any?
    @JvmField val f6: Function0<*>
    @JvmField val f7: Int
    @JvmField val f8: Int

    /**
     * id 0: f5 holds the Function2 content and f6 the Function0 action; both are passed to
     * xyItemRecompose after the two strings and the flag.
     */
    constructor(
        modifier: Modifier, vector: ImageVector, s: String, s1: String, z: Boolean,
        function: Function2<*, *, *>, function1: Function0<*>, i: Int, i1: Int
    ) {
        id = 0
        f0 = modifier
        f1 = vector
        f2 = s
        f3 = s1
        f4 = z
        f5 = function
        f6 = function1
        f7 = i
        f8 = i1
    }

    /**
     * id 2: the Dp goes to f1 and the Shape to f3, and branch 2 reads them back from those slots.
     */
    constructor(
        modifier: Modifier, function: Function0<*>, dp: Dp, s: String, z: Boolean,
        shape: Shape, function1: Function1<*, *>, i: Int, i1: Int
    ) {
        id = 2
        f0 = modifier
        f6 = function
        f1 = dp
        f2 = s
        f4 = z
        f3 = shape
        f5 = function1
        f7 = i
        f8 = i1
    }

    /**
     * id 3: like id 0, the vector sits in f1, but here f5 holds a Color instead of a content
     * lambda.
     */
    constructor(
        modifier: Modifier, function: Function0<*>, s: String, s1: String,
        vector: ImageVector, z: Boolean, color: Color, i: Int, i1: Int
    ) {
        id = 3
        f0 = modifier
        f6 = function
        f2 = s
        f3 = s1
        f1 = vector
        f4 = z
        f5 = color
        f7 = i
        f8 = i1
    }

    /**
     * id 1: the content lambda is kept in f5, and the card elevation, colors and shape go in f1 to
     * f3.
     */
    constructor(
        function: Function0<*>, modifier: Modifier, z: Boolean, elevation: CardElevation,
        colors: CardColors, shape: RoundedCornerShape, impl: ComposableLambdaImpl, i: Int, i1: Int
    ) {
        id = 1
        f6 = function
        f0 = modifier
        f4 = z
        f1 = elevation
        f2 = colors
        f3 = shape
        f5 = impl
        f7 = i
        f8 = i1
    }

    /**
     * id 4: the first Function2 takes f5 and the other three fill f1 to f3, the order
     * Icons.Preference receives them after f0 and f4.
     */
    constructor(
        function: Function2<*, *, *>, modifier: Modifier, z: Boolean, function1: Function2<*, *, *>,
        function2: Function2<*, *, *>, function3: Function2<*, *, *>, function4: Function0<*>, i: Int, i1: Int
    ) {
        id = 4
        f5 = function
        f0 = modifier
        f4 = z
        f1 = function1
        f2 = function2
        f3 = function3
        f6 = function4
        f7 = i
        f8 = i1
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            // Returns whatever xyItemRecompose returns, unlike branches 1 and 4, which always
            // return Unit.
            0 -> {
                val vector = f1 as ImageVector
                val title = f2 as String
                val subtitle = f3 as String
                val function = f5 as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                val intValue = p2 as Int
                return xyItemRecompose(
                    f0, vector, title, subtitle, f4, function, f6 as Function0<Unit>, f7, f8, composer, intValue
                )
            }
            1 -> {
                val elevation = f1 as CardElevation
                val colors = f2 as CardColors
                val shape = f3 as RoundedCornerShape
                val content = f5 as ComposableLambdaImpl
                val composer = p1 as Composer
                // Bit 0 of f7 is forced on before updateChangedFlags, so f7 = 6 becomes 7; the p2
                // value passed in is not used.
                val changedFlags = Updater.updateChangedFlags(f7 or 1)
                DBUtil.AnimatedCard(f6, f0, f4, elevation, colors, shape, content, composer, changedFlags, f8)
                return Unit
            }
            2 -> {
                val dp = f1 as Dp
                val title = f2 as String
                val shape = f3 as Shape
                val function = f5 as Function1<Any?, Unit>
                val composer = p1 as Composer
                val intValue = p2 as Int
                return musicCardRecompose(
                    f0, f6 as Function0<Unit>, dp, title, f4, shape, function, f7, f8, composer, intValue
                )
            }
            3 -> {
                val title = f2 as String
                val subtitle = f3 as String
                val vector = f1 as ImageVector
                val color = f5 as Color
                val composer = p1 as Composer
                val intValue = p2 as Int
                return xyColoredItemRecompose(
                    f0, f6 as Function0<Unit>, title, subtitle, vector, f4, color, f7, f8, composer, intValue
                )
            }
            else -> {
                val function = f5 as Function2<Composer, Int, Unit>
                val function1 = f1 as Function2<Composer, Int, Unit>
                val function2 = f2 as Function2<Composer, Int, Unit>
                val function3 = f3 as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                // Same flag handling as branch 1: f7 or 1, with p2 ignored.
                val changedFlags = Updater.updateChangedFlags(f7 or 1)
                Icons.Preference(function, f0, f4, function1, function2, function3, f6, composer, changedFlags, f8)
                return Unit
            }
        }
    }
}
