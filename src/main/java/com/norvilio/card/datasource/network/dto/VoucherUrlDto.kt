/*
 * Carries a single required voucher URL string, decoded or encoded through kotlinx.serialization.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VoucherUrlDto(val voucherUrl: String)
