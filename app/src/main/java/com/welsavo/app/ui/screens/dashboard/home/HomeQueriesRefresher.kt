/*
 * Invalidates home-screen queries so they refetch, but only while the home tab is active, "home"
 * is the selected category and the network is available. The library query is invalidated on every
 * such call; the continue-watching and next-up queries are invalidated only when their feature is
 * enabled and their cached data is null or empty. The state holders are read inside invoke, so
 * each call sees their current values.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class HomeQueriesRefresher(
    private val isTabActive: Boolean,
    private val queryManager: QueryManager,
    private val selectedCategory: MutableState<String>,
    private val isNetworkAvailable: MutableState<Boolean>,
    private val continueWatchingEnabled: State<Boolean>,
    private val nextUpEnabled: State<Boolean>
) {
    operator fun invoke() {
        val manager = queryManager
        // If any of these three checks fails, the call does nothing and no query is invalidated.
        if (!isTabActive || selectedCategory.value != "home" || !isNetworkAvailable.value) {
            return
        }

        manager.invalidateQuery("home_library_burst")
        if (continueWatchingEnabled.value) {
            val continueWatchingState = manager.getQuery("continue_watching_resume_api_v2")
            // A non-empty cached list is kept as it is, so only missing or empty data triggers a
            // refetch.
            if ((continueWatchingState.data as Collection<*>?).isNullOrEmpty()) {
                manager.invalidateQuery("continue_watching_resume_api_v2")
            }
        }
        if (nextUpEnabled.value) {
            val nextUpState = manager.getQuery("home_next_up_api_v1")
            if ((nextUpState.data as Collection<*>?).isNullOrEmpty()) {
                manager.invalidateQuery("home_next_up_api_v1")
            }
        }
    }
}
