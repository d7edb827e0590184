/*
 * Click handler for one track chip that forwards option.streamIndex only when the chip isn't
 * already selected.
 */
package com.welsavo.app.ui.screens.cast

class TrackOptionSelectAction(
    val isSelected: Boolean,
    val onTrackSelected: (Int?) -> Unit,
    val option: CastTrackOption
) : () -> Unit {
    override fun invoke() {
        if (!isSelected) {
            onTrackSelected(option.streamIndex)
        }
    }
}
