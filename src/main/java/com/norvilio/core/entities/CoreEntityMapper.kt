/*
 * Converts server and Firebase DTOs into domain models: an API error wrapper becomes an ApiError
 * with a display message, and remote app config becomes an AppConfig with nested update and
 * maintenance settings. Each mapper is a stateless extension function. AppConfig mapping delegates
 * its nested parts to the update and maintenance mappers.
 */
package com.norvilio.core.entities

import com.norvilio.core.R
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiError
import com.norvilio.core.entities.domain.AppConfig
import com.norvilio.core.entities.domain.AppUpdateConfig
import com.norvilio.core.entities.domain.ErrorCode
import com.norvilio.core.entities.domain.MaintenanceConfig
import com.norvilio.core.entities.dto.ApiErrorWrapperDto
import com.norvilio.core.entities.dto.FirebaseAppConfigDTO
import com.norvilio.core.entities.dto.FirebaseAppUpdateConfigDTO
import com.norvilio.core.entities.dto.FirebaseMaintenanceConfigDTO

import org.joda.time.format.ISODateTimeFormat

fun ApiErrorWrapperDto.toApiError(): ApiError {
    val apiError = error
    val errorCode = ErrorCode.fromCode(apiError?.errorCode)
    // A null error or message yields empty raw text, which is the fallback used on every path
    // below.
    val message: TextConfig = TextConfig.Raw(apiError?.message.orEmpty())
    // Only OTP_RATE_LIMIT_EXCEEDED with non-null additionalInfo gets a formatted resource built
    // from that info. A null or any other error code keeps the raw message.
    val formattedMessage =
        errorCode?.let {
            when (it) {
                ErrorCode.OTP_RATE_LIMIT_EXCEEDED -> {
                    // The rate limit message is formatted with the server's additional info when present
                    val matchedNumbers = apiError?.additionalInfo
                    if (matchedNumbers != null) {
                        TextConfig.FormattedResource(
                            R.string.general_error_label_auth010,
                            matchedNumbers
                        )
                    } else {
                        message
                    }
                }
                else -> message
            }
        } ?: message

    return ApiError(
        apiError?.statusCode,
        apiError?.name,
        formattedMessage,
        apiError?.code,
        errorCode
    )
}

/**
 * A missing appVersions or android entry leaves appUpdateConfig null.
 */
fun FirebaseAppConfigDTO.toDomain(): AppConfig =
    AppConfig(
        appUpdateConfig = appVersions?.android?.toDomain(),
        maintenance = maintenance?.toDomain(),
    )

fun FirebaseAppUpdateConfigDTO.toDomain(): AppUpdateConfig =
    AppUpdateConfig(
        updatePriority = updatePriority,
        versionCode = versionCode,
        versionNumber = versionNumber,
    )

fun FirebaseMaintenanceConfigDTO.toDomain(): MaintenanceConfig {
    // Parses ISO-8601 date-times, so a malformed start or end string makes parseDateTime throw
    // rather than yield null. A missing maintenance flag maps to false.
    val formatter = ISODateTimeFormat.dateTimeParser()
    return MaintenanceConfig(
        description = description,
        startDate = startDate?.let { formatter.parseDateTime(it) },
        endDate = endDate?.let { formatter.parseDateTime(it) },
        maintenance = maintenance ?: false,
        title = title
    )
}
