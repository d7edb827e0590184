package com.welsavo.app.ui.screens.dashboard.home

/**
 * Query state data class
 */
data class QueryState<T>(
    val data: T? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val error: String? = null,
    val isStale: Boolean = false,
    val lastFetched: Long = 0L
)
