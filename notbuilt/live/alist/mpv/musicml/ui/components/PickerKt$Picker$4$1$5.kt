package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every collected value to the picker's current value-change callback.
 */
internal class `PickerKt$Picker$4$1$5`<T>(
    @JvmField val `$onValueChangeEvent$delegate`: State<Function1<T, Unit>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The delegate is read on every emission, so a callback replaced after recomposition still
        // receives later values.
        PickerKt.`Picker_fWhpE4E$lambda$3`(`$onValueChangeEvent$delegate`).invoke(value)
    }
}
