package com.welsavo.app.ui.screens.dashboard.home

/**
 * Value holder for query behaviour: how long a result stays fresh, how often and after what delay
 * a failed fetch is retried, whether the query runs at all, and the time allowed per attempt.
 */
data class QueryConfig(
    val staleTime: Long,
    val retryCount: Int,
    val retryDelay: Long,
    val enabled: Boolean,
    val requestTimeoutMs: Long
)
