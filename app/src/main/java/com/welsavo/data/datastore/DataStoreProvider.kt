package com.welsavo.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * DataStore provider for authentication storage
 */
val Context.authDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "auth_prefs"
)
