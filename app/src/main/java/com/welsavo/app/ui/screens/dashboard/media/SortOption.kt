package com.welsavo.app.ui.screens.dashboard.media

/** The server's sort field and direction of a listing ("SortName", "Ascending"). */
data class SortOption(
    val sortBy: String,
    val sortOrder: String
)
