package com.norvilio.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The app's one preferences store, `alnorio.settings` (tokens, welcome screen, push permission).
 */
fun Context.getDataStore(): DataStore<Preferences> = dataStore
