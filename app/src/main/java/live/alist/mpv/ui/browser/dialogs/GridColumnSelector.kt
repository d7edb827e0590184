package live.alist.mpv.ui.browser.dialogs

/**
 * Parameters of a grid column selector: label, current value, change callback,
 * value range and number of steps.
 */
data class GridColumnSelector(
    val label: String,
    val currentValue: Int,
    val onValueChange: (Float) -> Unit,
    val valueRange: ClosedFloatingPointRange<Float> = 1f..4f,
    val steps: Int = 2,
)
