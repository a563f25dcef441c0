/*
 * Serializable API error description; every field is nullable except message, which defaults to a
 * general-error resource text.
 */
package api.model

import app.content.ResourceText
import app.content.TextConfig
import com.brainbehind.AlnoRio.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed here, independent of the Kotlin class name.
 */
@Serializable
@SerialName("com.norvilio.core.entities.domain.ApiError")
data class ApiError(
    val statusCode: Int? = null,
    val name: String? = null,
    val message: TextConfig = ResourceText(R.string.general_error_label_description),
    val code: Int? = null,
    val errorCode: ErrorCode? = null
)
