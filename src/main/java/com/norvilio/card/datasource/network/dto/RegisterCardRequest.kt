/*
 * Request body pairing card registration data with assignment data, which may be null and so
 * omitted.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegisterCardRequest(
        val registerData: RegisterCardData,
        val assignmentData: AssignmentData?
)
