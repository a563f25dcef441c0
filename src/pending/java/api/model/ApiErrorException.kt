/*
 * Wraps an ApiError as a throwable whose message joins the error's name and message.
 */
package api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.core.entities.domain.ApiErrorException")
data class ApiErrorException(
    val errorObj: ApiError
) : Exception("${errorObj.name}: ${errorObj.message}")
