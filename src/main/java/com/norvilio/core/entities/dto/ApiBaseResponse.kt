/*
 * Serializable response type whose only content is the optional error field inherited from its
 * wrapper base.
 */
package com.norvilio.core.entities.dto

import kotlinx.serialization.Serializable

@Serializable
class ApiBaseResponse: ApiErrorWrapperDto()
