package remix.myplayer.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import remix.myplayer.data.model.audio.APlayerModel

/** State of the player's main screens: the multi-selection. */
class MainViewModel : ViewModel() {
    private val _multiSelectState = MutableStateFlow(MultiSelectState())
    val multiSelectState: StateFlow<MultiSelectState> = _multiSelectState.asStateFlow()

    /** Starts a selection in [where] with [model] selected. */
    fun showMultiSelect(context: Context, where: MultiSelectState.Where, model: APlayerModel) {
        _multiSelectState.value = MultiSelectState(where, listOf(model))
    }

    /** Adds [model] to the selection or takes it out; an empty selection ends. */
    fun updateMultiSelectModel(model: APlayerModel) {
        _multiSelectState.update { state ->
            val selected = if (state.selectedModels.any { it.key == model.key }) {
                state.selectedModels.filterNot { it.key == model.key }
            } else {
                state.selectedModels + model
            }
            if (selected.isEmpty()) MultiSelectState() else state.copy(selectedModels = selected)
        }
    }

    fun closeMultiSelect() {
        _multiSelectState.value = MultiSelectState()
    }

    fun onBackFromDetail() = closeMultiSelect()
}
