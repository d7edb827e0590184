package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf

/** The dashboard's query cache, provided by DashboardContainer to the screens below it. */
val LocalQueryManager = staticCompositionLocalOf<QueryManager> { error("No QueryManager provided") }

/**
 * Runs [queryFn] through the dashboard's QueryManager under [key] and returns its state, first the
 * cached or loading state, then the result once the fetch ends.
 */
@Composable
fun useQuery(key: String, config: QueryConfig, queryFn: suspend () -> Any?): QueryState<Any?> {
    val manager = LocalQueryManager.current
    val currentQueryFn by rememberUpdatedState(queryFn)
    var state by remember(key) { mutableStateOf(manager.getQuery(key)) }
    LaunchedEffect(key, config) {
        state = manager.executeQuery(key, config) { currentQueryFn() }
        manager.jobs[key]?.join()
        state = manager.getQuery(key)
    }
    return state
}
