package com.welsavo.data.model

/** One library of the home screen with its latest items. */
data class HomeLibrarySectionData(
    val library: BaseItemDto,
    val items: List<BaseItemDto>
)
