/*
 * Turns a one-argument call into a settings change: each instance holds a view model and a
 * classId, and on invoke casts the value and passes it, with the view model, to one of sixteen
 * handlers. Three handlers take Float slider values, one a StorageType and twelve Boolean toggles.
 * One class serves every setting, so the classId picked at construction alone decides which
 * setting a value updates.
 */
package com.cyveDex.ui.main.settings

import kotlin.jvm.functions.Function1

// classId selects which settings callback this instance forwards the new value to
internal class SettingsDialogKtExternalSyntheticLambda1(
    private val viewModel: SettingsViewModel,
    private val classId: Int,
) :
    Function1<Any?, Any?> {
    /**
     * The value's runtime type must match the branch: a Boolean sent to a slider id, or a null,
     * makes the cast throw. Any classId outside 0 to 14, negatives included, falls to
     * thirdSliderChanged, so classId 15 with 0.5f sends 0.5f there. The result is whatever the
     * chosen handler returns.
     */
    override fun invoke(p: Any?): Any {
        return when (classId) {
            0 -> firstSliderChanged(
                viewModel,
                p as Float
            )

            1 -> storageTypeSelected(
                viewModel,
                p as StorageType
            )

            2 -> secondSliderChanged(
                viewModel,
                p as Float
            )

            3 -> firstToggleChanged(
                viewModel,
                p as Boolean
            )

            4 -> secondToggleChanged(
                viewModel,
                p as Boolean
            )

            5 -> thirdToggleChanged(
                viewModel,
                p as Boolean
            )

            6 -> fourthToggleChanged(
                viewModel,
                p as Boolean
            )

            7 -> fifthToggleChanged(
                viewModel,
                p as Boolean
            )

            8 -> sixthToggleChanged(
                viewModel,
                p as Boolean
            )

            9 -> seventhToggleChanged(
                viewModel,
                p as Boolean
            )

            10 -> eighthToggleChanged(
                viewModel,
                p as Boolean
            )

            11 -> ninthToggleChanged(
                viewModel,
                p as Boolean
            )

            12 -> tenthToggleChanged(
                viewModel,
                p as Boolean
            )

            13 -> eleventhToggleChanged(
                viewModel,
                p as Boolean
            )

            14 -> twelfthToggleChanged(
                viewModel,
                p as Boolean
            )

            else -> thirdSliderChanged(
                viewModel,
                p as Float
            )
        }
    }
}
