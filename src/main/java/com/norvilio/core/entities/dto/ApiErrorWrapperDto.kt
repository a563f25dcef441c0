/*
 * Open serializable base that subclasses such as ApiBaseResponse extend to inherit an error field,
 * which stays null when absent.
 */
package com.norvilio.core.entities.dto

import kotlinx.serialization.Serializable

@Serializable
open class ApiErrorWrapperDto {
    var error: ApiErrorDto? = null
}
