/*
 * Puts one of thirty functions on ComposableSingletonsPlayerPreferencesScreenKt behind a single
 * Function2 type, choosing the target by the integer given at construction. A caller builds an
 * instance with a classId and then invokes it with a Composer and an Int. Both arguments are
 * passed on unchanged, and the callee's Unit result is returned. Because classId is a val, an
 * instance always dispatches to the same function for its whole life.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composer

/**
 * classId picks the target function. Values 0 through 28 map to the lambda with the same number,
 * so classId 7 calls lambda7 and classId 28 calls lambda28.
 */
class PlayerPreferencesLambda(
    val classId: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The when has no error branch. Any classId outside 0..28, such as 29, 30 or -1, falls through
     * to else and calls lambda29, so an id outside the range still runs a function instead of
     * throwing.
     */
    override fun invoke(p1: Composer, p2: Int): Unit = when (classId) {
        0 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda0(p1, p2)

        1 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda1(p1, p2)

        2 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda2(p1, p2)

        3 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda3(p1, p2)

        4 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda4(p1, p2)

        5 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda5(p1, p2)

        6 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda6(p1, p2)

        7 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda7(p1, p2)

        8 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda8(p1, p2)

        9 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda9(p1, p2)

        10 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda10(p1, p2)

        11 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda11(p1, p2)

        12 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda12(p1, p2)

        13 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda13(p1, p2)

        14 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda14(p1, p2)

        15 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda15(p1, p2)

        16 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda16(p1, p2)

        17 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda17(p1, p2)

        18 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda18(p1, p2)

        19 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda19(p1, p2)

        20 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda20(p1, p2)

        21 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda21(p1, p2)

        22 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda22(p1, p2)

        23 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda23(p1, p2)

        24 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda24(p1, p2)

        25 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda25(p1, p2)

        26 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda26(p1, p2)

        27 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda27(p1, p2)

        28 -> ComposableSingletonsPlayerPreferencesScreenKt.lambda28(p1, p2)

        else -> ComposableSingletonsPlayerPreferencesScreenKt.lambda29(p1, p2)
    }
}
