package com.welsavo.app.ui.screens.dashboard.home

import com.welsavo.data.model.BaseItemDto

// Home screen section for one library.
data class HomeLibrarySectionUi(
        val libraryId: String,
        val libraryName: String,
        val collectionType: String?,
        val items: List<BaseItemDto>
)
