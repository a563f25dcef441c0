/*
 * Holds optional app update details; every field defaults to null.
 */
package com.norvilio.core.entities.domain

data class AppUpdateConfig(
    val updatePriority: Int? = null,
    val versionCode: Int? = null,
    val versionNumber: String? = null
)
