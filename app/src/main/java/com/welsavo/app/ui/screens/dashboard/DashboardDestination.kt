/*
 * Maps each of five dashboard screens to a fixed navigation route string, and the sealed class
 * keeps that set closed.
 */
package com.welsavo.app.ui.screens.dashboard

sealed class DashboardDestination(val route: String) {
    object Home : DashboardDestination("dashboard_home")
    object MyMedia : DashboardDestination("my_media")
    object Search : DashboardDestination("search")
    object Favorites : DashboardDestination("favorites")
    object Settings : DashboardDestination("settings")
}
