/*
 * Stores the captured arguments of one of two picker content bodies. It later replays them,
 * together with the Composer and int supplied at call time, to the matching PickerKt target. The
 * constructor that built the instance sets the id that invoke switches on. The two constructors
 * place their function arguments in different fields, so invoke reads each field back according to
 * the id.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

/**
 * Composable content lambda of the pickers; the constructor used decides which picker body is run.
 */
class `PickerKt$$ExternalSyntheticLambda3` : Function2<Any?, Any?, Any?> {
    /**
     * This is 1 for the List-based constructor and 0 for the Set-based one, and nothing changes it
     * afterwards.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * Holds a Set for id 0 and a List for id 1. It is declared as Collection so that both fit.
     */
    @JvmField val `f$0`: Collection<*>?
    @JvmField val `f$5`: Function<*>?
    @JvmField val `f$2`: TextStyle?
    @JvmField val `f$3`: Long
    /**
     * Holds an arbitrary object for id 0 and a second list for id 1, which invoke casts back to
     * List.
     */
    @JvmField val `f$4`: Any?
    @JvmField val `f$1`: Function1<*, *>?
    @JvmField val `f$6`: Int
    @JvmField val `f$7`: Int

    /**
     * The Function2 goes into `f$5` and the Function1 into `f$1`. This is the reverse of where the
     * other constructor stores its two functions.
     */
    constructor(
        list: List<*>?,
        function: Function2<*, *, *>?,
        style: TextStyle?,
        l: Long,
        list1: List<*>?,
        function1: Function1<*, *>?,
        i: Int,
        i1: Int
    ) {
        `$r8$classId` = 1
        `f$0` = list
        `f$5` = function
        `f$2` = style
        `f$3` = l
        `f$4` = list1
        `f$1` = function1
        `f$6` = i
        `f$7` = i1
    }

    constructor(
        set: Set<*>?,
        function: Function1<*, *>?,
        style: TextStyle?,
        l: Long,
        o: Any?,
        function1: Function1<*, *>?,
        i: Int,
        i1: Int
    ) {
        `$r8$classId` = 0
        `f$0` = set
        `f$1` = function
        `f$2` = style
        `f$3` = l
        `f$4` = o
        `f$5` = function1
        `f$6` = i
        `f$7` = i1
    }

    /**
     * The second argument is cast to non-null Int, so a null there throws. The casts of `f$0`,
     * `f$5` and `f$4` succeed only when they match the constructor that was used.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val i = `$r8$classId`
        val function = `f$5`
        val collection = `f$0`
        when (i) {
            0 -> {
                val set = collection as Set<*>?
                val function1 = function as Function1<*, *>?
                val composer = o as Composer?
                val intValue = o1 as Int
                // For id 0, `f$1` is passed second and `f$5` sixth, in the same order as the Set
                // constructor's parameters.
                return PickerKt.`$r8$lambda$GHebP5aU5QOOuCZKXImbGNlCyIE`(
                    set, `f$1`, `f$2`, `f$3`, `f$4`, function1, `f$6`, `f$7`,
                    composer, intValue
                )
            }
            else -> {
                val list = collection as List<*>?
                val function1 = function as Function2<*, *, *>?
                val list1 = `f$4` as List<*>?
                val composer = o as Composer?
                val intValue = o1 as Int
                // For id 1, `f$5` (the Function2) is passed second and `f$1` sixth, which restores
                // the List constructor's parameter order.
                return PickerKt.`$r8$lambda$IuSvZU_mROMb8S5RXtrTEQBepro`(
                    list, function1, `f$2`, `f$3`, list1, `f$1`, `f$6`,
                    `f$7`, composer, intValue
                )
            }
        }
    }
}
