package com.welsavo.data.security

import androidx.datastore.preferences.core.stringPreferencesKey

/** The single access token stored before saved servers kept one token each. */
val LEGACY_ACCESS_TOKEN_KEY = stringPreferencesKey("access_token")
