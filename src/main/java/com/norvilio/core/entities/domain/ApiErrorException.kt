/*
 * Carries an ApiError whose exception message joins its name and message's toString.
 */
package com.norvilio.core.entities.domain

import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorException(val errorObj: ApiError) : Exception(errorObj.name + ": " + errorObj.message)
