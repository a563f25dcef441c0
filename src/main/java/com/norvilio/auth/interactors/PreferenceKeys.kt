package com.norvilio.auth.interactors

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys used to store user auth data in the data store
 */
object PreferenceKeys {

    /**
     * Renaming these strings makes previously stored values unreachable.
     */
    val ACCESS_TOKEN = stringPreferencesKey("access_token")
    val REFRESH_TOKEN = stringPreferencesKey("refresh_token")
    /**
     * Logout leaves this key in place.
     */
    val SHOW_WELCOME_SCREEN = booleanPreferencesKey("show_welcome_screen")
}
