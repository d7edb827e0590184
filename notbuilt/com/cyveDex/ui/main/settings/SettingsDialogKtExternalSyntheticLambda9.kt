/*
 * Builds a settings row from a captured view model and State. When invoked with a Composer and
 * change flags, classId 0 gives the dropdown row, 1 and 2 the two slider rows, and any other value
 * the toggle row.
 */
package com.cyveDex.ui.main.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlin.jvm.functions.Function2

/**
 * The State is star-projected, so this class never reads it and only passes it to the row.
 */
internal class SettingsDialogKtExternalSyntheticLambda9(
    private val viewModel: SettingsViewModel,
    private val state: State<*>,
    private val classId: Int,
) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p: Any?, p2: Any?): Any {
        val composer = p as Composer
        val changed = p2 as Int
        return when (classId) {
            0 -> dropdownRowContent(
                viewModel,
                state,
                composer,
                changed
            )

            1 -> firstSliderRowContent(
                viewModel,
                state,
                composer,
                changed
            )

            2 -> secondSliderRowContent(
                viewModel,
                state,
                composer,
                changed
            )

            else -> toggleRowContent(
                viewModel,
                state,
                composer,
                changed
            )
        }
    }
}
