/*
 * Pairs a message type string with a TokenInfo payload.
 */
package com.norvilio.excursions.ui.excursion_detail.domain

import com.norvilio.auth.domain.TokenInfo

data class SessionRefresh(
    val messageType: String,
    val data: TokenInfo
)
