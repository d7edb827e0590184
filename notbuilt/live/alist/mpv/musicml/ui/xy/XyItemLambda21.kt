/*
 * Captures a modifier, two objects and two ints, then recomposes one of three items when called
 * with a Composer and an Int. Each constructor hard-codes its classId and slot order. Invoke's
 * casts succeed only for objects stored by the matching constructor.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class XyItemLambda21 : Function2<Any?, Any?, Any?> {
    val classId: Int
    val modifier: Modifier
    val second: Any?
    val first: Any?
    val firstInt: Int
    val secondInt: Int

    constructor(
        modifier: Modifier,
        painter: Painter,
        contentDescription: String,
        firstInt: Int,
        secondInt: Int,
    ) {
        // Id 2 keeps the painter in second and the description in first, the reverse of the
        // argument order, and the else branch relies on this.
        this.classId = 2
        this.modifier = modifier
        this.second = painter
        this.first = contentDescription
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    // classId selects which captured lambda body is run.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> recomposeTextItem(modifier, first as String, second as String, firstInt, secondInt, p1 as Composer, p2 as Int)
            // Id 1 calls through SliderDefaults and passes the defaults object, cast back from
            // first, as its first argument.
            1 -> SliderDefaults.recomposeTrack(first as SliderDefaults, second as SliderPositions, modifier, firstInt, secondInt, p1 as Composer, p2 as Int)
            else -> recomposeSmallImage(modifier, second as Painter, first as String, firstInt, secondInt, p1 as Composer, p2 as Int)
        }
    }

    constructor(
        modifier: Modifier,
        title: String,
        subtitle: String,
        firstInt: Int,
        secondInt: Int,
    ) {
        // Title goes in first and subtitle in second, the order in which recomposeTextItem
        // receives them.
        this.classId = 0
        this.modifier = modifier
        this.first = title
        this.second = subtitle
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    constructor(
        defaults: SliderDefaults,
        positions: SliderPositions,
        modifier: Modifier,
        firstInt: Int,
        secondInt: Int,
    ) {
        this.classId = 1
        this.first = defaults
        this.second = positions
        this.modifier = modifier
        this.firstInt = firstInt
        this.secondInt = secondInt
    }
}
