package com.welsavo.app.ui.screens.dashboard.home

import com.welsavo.data.model.BaseItemDto

class DashboardClickAction(
    private val onClick: (BaseItemDto) -> Unit,
    private val dto: BaseItemDto,
    private val kind: Int
) : () -> Unit {
    /**
     * Both branches forward dto to onClick, so kind never changes the outcome.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> onClick.invoke(dto)
            else -> onClick.invoke(dto)
        }
    }
}
