/*
 * A one-argument lambda that passes a captured function and int to either a PickerKt target or an
 * AmbientShaderBuilderKt target.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.ui.player.AmbientShaderBuilderKt

/**
 * One-argument lambda capturing an int and a two-argument function; the constructor used decides which body is run.
 */
class `PickerKt$$ExternalSyntheticLambda7` : Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$1`: Int
    @JvmField val `f$0`: Function2<*, *, *>?

    constructor(i: Int, function: Function2<*, *, *>?) {
        `$r8$classId` = 1
        `f$1` = i
        `f$0` = function
    }

    /**
     * Parameter order alone sets the id. The order (function, int) gives 0, and (int, function)
     * gives 1.
     */
    constructor(function: Function2<*, *, *>?, i: Int) {
        `$r8$classId` = 0
        `f$0` = function
        `f$1` = i
    }

    override fun invoke(o: Any?): Any? {
        when (`$r8$classId`) {
            0 -> return PickerKt.`$r8$lambda$yB10D8dnenvJZyeMRPhefVj_8kY`(`f$0`, `f$1`, o)
            else -> {
                // Only id 1 casts the argument, and it casts to non-null Int, so a null argument
                // throws here. Id 0 passes the argument uncast.
                val intValue = o as Int
                // The captured int is passed before the captured function here, unlike the id 0
                // call.
                return AmbientShaderBuilderKt.`$r8$lambda$g__1GC6maWdcv2NMSB8WL636KF4`(`f$1`, `f$0`, intValue)
            }
        }
    }
}
