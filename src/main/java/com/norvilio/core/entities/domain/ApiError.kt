/*
 * Holds a failed request's details. With no message given, it defaults to the general error
 * description resource.
 */
package com.norvilio.core.entities.domain

import com.norvilio.core.R
import com.norvilio.core.TextConfig

import kotlinx.serialization.Serializable

@Serializable
data class ApiError(
    val statusCode: Int? = null,
    val name: String? = null,
    val message: TextConfig = TextConfig.Resource(R.string.general_error_label_description),
    val code: Int? = null,
    val errorCode: ErrorCode? = null,
)
