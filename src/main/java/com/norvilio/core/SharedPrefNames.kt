/*
 * Holds one compile-time string constant, SETTINGS, for use as a preferences name.
 */
package com.norvilio.core

object SharedPrefNames {
    const val SETTINGS: String = "alnorio.settings"
}
