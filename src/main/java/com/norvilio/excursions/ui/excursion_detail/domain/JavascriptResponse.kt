/*
 * Pairs a message type with an untyped payload that callers must cast.
 */
package com.norvilio.excursions.ui.excursion_detail.domain

data class JavascriptResponse(
    val messageType: String,
    val data: Any
)
