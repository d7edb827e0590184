/*
 * Serves two unrelated calls through one class. Each constructor fills the same twenty slots in
 * its own layout and sets id; invoke reads the slots back and casts them to the types the matching
 * target needs. Id 0 feeds a target with a scope, an animatable and a modifier; id 1 feeds a
 * target from the controls package with a PlayerButton, a view model and an activity.
 */
package live.alist.mpv.ui.player.controls.components

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.preferences.PlayerButton
import live.alist.mpv.preferences.SeekbarStyle
import live.alist.mpv.ui.player.Decoder
import live.alist.mpv.ui.player.PlayerActivity
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.VideoAspect
import live.alist.mpv.ui.player.controls.`$r8$lambda$eZxayA1oMGeLdCql4n8v3D0Rsug`

class `SeekbarKt$$ExternalSyntheticLambda23` : Function2<Composer, Int, Any?> {
    /**
     * Set only by the constructors, 0 by the first and 1 by the second; invoke relies on it to
     * know which layout the slots hold.
     */
    val id: Int
    val a0: Float
    val a1: Float
    val a10: Function1<*, *>
    val a11: Function1<*, *>
    /**
     * Slots typed Any, Number? or Any? hold a different type in each layout: a12 is a one-argument
     * function for id 0 but a String for id 1, and a8 holds a Float? or an Int?.
     */
    val a12: Any
    val a13: Function0<*>
    val a14: Any
    val a15: Any
    val a16: Any
    val a17: Int
    val a18: Int
    val a19: Int
    val a2: Float
    val a3: Any
    val a4: Boolean
    val a5: Boolean
    val a6: Boolean
    val a7: Any
    val a8: Number?
    val a9: Any?

    constructor(
        a0: Float,
        a1: Float,
        a2: Float,
        a3: ImmutableList<*>,
        a4: Boolean,
        a5: Boolean,
        a6: Boolean,
        a7: SeekbarStyle,
        a8: Float?,
        a9: Float?,
        a10: Function1<*, *>,
        a11: Function1<*, *>,
        a12: Function1<*, *>,
        a13: Function0<*>,
        a14: CoroutineScope,
        a15: Animatable<Float, AnimationVector1D>,
        a16: Modifier,
        a17: Int,
        a18: Int,
        a19: Int
    ) {
        this.id = 0
        this.a0 = a0
        this.a1 = a1
        this.a2 = a2
        this.a3 = a3
        this.a4 = a4
        this.a5 = a5
        this.a6 = a6
        this.a7 = a7
        this.a8 = a8
        this.a9 = a9
        this.a10 = a10
        this.a11 = a11
        this.a12 = a12
        this.a13 = a13
        this.a14 = a14
        this.a15 = a15
        this.a16 = a16
        this.a17 = a17
        this.a18 = a18
        this.a19 = a19
    }

    constructor(
        a0: PlayerButton,
        a1: List<*>,
        a2: Int?,
        a3: Boolean,
        a4: Boolean,
        a5: Float,
        a6: VideoAspect,
        a7: String,
        a8: Boolean,
        a9: Decoder,
        a10: Float,
        a11: Function0<*>,
        a12: Function1<*, *>,
        a13: Function1<*, *>,
        a14: PlayerViewModel,
        a15: PlayerActivity,
        a16: Float,
        a17: Int,
        a18: Int,
        a19: Int
    ) {
        // Arguments land in permuted slots; for example the PlayerButton parameter a0 goes to slot
        // a3, and the Float a16 goes to slot a2. The id 1 branch of invoke reads each slot back in
        // the matching position, so changing one side alone breaks a cast or silently swaps two
        // values of the same type.
        this.id = 1
        this.a3 = a0
        this.a7 = a1
        this.a8 = a2
        this.a4 = a3
        this.a5 = a4
        this.a0 = a5
        this.a9 = a6
        this.a12 = a7
        this.a6 = a8
        this.a14 = a9
        this.a1 = a10
        this.a13 = a11
        this.a10 = a12
        this.a11 = a13
        this.a15 = a14
        this.a16 = a15
        this.a2 = a16
        this.a17 = a17
        this.a18 = a18
        this.a19 = a19
    }

    override fun invoke(p1: Composer, p2: Int): Any? {
        when (id) {
            // Float, Boolean, Int and function slots need no cast, because both layouts keep those
            // types; only the widened slots are cast.
            0 -> return `$r8$lambda$nVNKD9MPqnCaF6T_v2gnx3w2rSw`(a0,a1,a2,a3 as ImmutableList<*>,a4,a5,a6,a7 as SeekbarStyle,a8 as Float?,a9 as Float?,a10,a11,a12 as Function1<*, *>,a13,a14 as CoroutineScope,a15 as Animatable<Float, AnimationVector1D>,a16 as Modifier,a17,a18,a19,p1,p2)
            else -> return `$r8$lambda$eZxayA1oMGeLdCql4n8v3D0Rsug`(a3 as PlayerButton,a7 as List<*>,a8 as Int?,a4,a5,a0,a9 as VideoAspect,a12 as String,a6,a14 as Decoder,a1,a13,a10,a11,a15 as PlayerViewModel,a16 as PlayerActivity,a2,a17,a18,a19,p1,p2)
        }
    }
}
