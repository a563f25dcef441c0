/*
 * Serializable error payload where every field defaults to null, so decoding accepts missing keys;
 * only additionalInfo can change afterward.
 */
package com.norvilio.core.entities.dto

import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorDto(
    val statusCode: Int? = null,
    val name: String? = null,
    val message: String? = null,
    val code: Int? = null,
    val errorCode: String? = null,
    var additionalInfo: String? = null
)
