/*
 * Holds every argument of one NavHost or NavDisplay call so the composable can be called again
 * later with only a Composer. The first constructor fixes classId 0 with NavHost's argument set,
 * and the second fixes classId 1 with NavDisplay's. invoke ignores its second argument, casts the
 * slots back, and passes the stored integers through updateChangedFlags.
 */
package androidx.navigation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import kotlin.enums.EnumEntriesKt
import kotlin.io.TextStreamsKt

// classId 0 recomposes NavHost, any other value recomposes NavDisplay
class NavHostLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * 0 selects NavHost; every other value selects NavDisplay.
     */
    val classId: Int
    val slot0: Any?
    val slot1: Any?
    val slot2: Modifier
    val slot3: Alignment
    val slot5: Function1<Any?, Any?>
    val slot6: Function1<Any?, Any?>
    /**
     * slot7, slot8 and slot10 hold lambdas for NavHost but a list, a two-argument function and a
     * zero-argument function for NavDisplay, so their real types follow from classId alone.
     */
    val slot7: Any?
    val slot8: Function<*>
    val slot10: Function<*>
    /**
     * The three stored integers are passed on: slot11 gets bit 0 set before updateChangedFlags,
     * slot12 goes through updateChangedFlags unchanged, and slot13 is passed as is.
     */
    val slot11: Int
    val slot12: Int
    val slot13: Int

    constructor(
        controller: NavHostController,
        s: String,
        modifier: Modifier,
        alignment: Alignment,
        function: Function1<Any?, Any?>,
        function1: Function1<Any?, Any?>,
        function2: Function1<Any?, Any?>,
        function3: Function1<Any?, Any?>,
        function4: Function1<Any?, Any?>,
        i: Int,
        i1: Int,
        i2: Int,
    ) {
        classId = 0
        slot0 = controller
        slot1 = s
        slot2 = modifier
        slot3 = alignment
        slot5 = function
        slot6 = function1
        slot7 = function2
        slot8 = function3
        slot10 = function4
        slot11 = i
        slot12 = i1
        slot13 = i2
    }

    /**
     * slot0 holds the first list and slot1 the second; NavDisplay receives slot0, modifier,
     * alignment, then slot1 and slot7, restoring this parameter order.
     */
    constructor(
        list: List<*>,
        modifier: Modifier,
        alignment: Alignment,
        list1: List<*>,
        list2: List<*>,
        function: Function1<Any?, Any?>,
        function1: Function1<Any?, Any?>,
        function2: Function2<Any?, Any?, Any?>,
        function3: Function0<Any?>,
        i: Int,
        i1: Int,
        i2: Int,
    ) {
        classId = 1
        slot0 = list
        slot2 = modifier
        slot3 = alignment
        slot1 = list1
        slot7 = list2
        slot5 = function
        slot6 = function1
        slot8 = function2
        slot10 = function3
        slot11 = i
        slot12 = i1
        slot13 = i2
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                EnumEntriesKt.NavHost(
                    slot0 as NavHostController,
                    slot1 as String,
                    slot2,
                    slot3,
                    slot5,
                    slot6,
                    slot7 as Function1<Any?, Any?>,
                    slot8 as Function1<Any?, Any?>,
                    slot10 as Function1<Any?, Any?>,
                    p1 as Composer,
                    Updater.updateChangedFlags(slot11 or 1),
                    Updater.updateChangedFlags(slot12),
                    slot13,
                )
            }
            else -> {
                TextStreamsKt.NavDisplay(
                    slot0 as List<*>,
                    slot2,
                    slot3,
                    slot1 as List<*>,
                    slot7 as List<*>,
                    slot5,
                    slot6,
                    slot8 as Function2<Any?, Any?, Any?>,
                    slot10 as Function0<Any?>,
                    p1 as Composer,
                    Updater.updateChangedFlags(slot11 or 1),
                    Updater.updateChangedFlags(slot12),
                    slot13,
                )
            }
        }
        // Always returns Unit, whichever composable ran.
        return Unit
    }
}
