/*
 * Holds one shared instance and two replaceable static fields, a QueryManager and a session key
 * string, both null until assigned.
 */
package com.welsavo.app.ui.screens.dashboard.home;

public final class DashboardHomeQueryStore {
    public static final DashboardHomeQueryStore INSTANCE;
    public static QueryManager manager;
    public static String ownerSessionKey;

    static {
        DashboardHomeQueryStore dashboardHomeQueryStore = new DashboardHomeQueryStore();
        INSTANCE = dashboardHomeQueryStore;
    }
}
