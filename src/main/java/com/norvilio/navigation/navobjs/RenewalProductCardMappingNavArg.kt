package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable

/**
 * Navigation form of a renewal mapping (RenewalProductCardMapping.toNavArg / fromNavArg).
 */
@Serializable
data class RenewalProductCardMappingNavArg(
    val card: AlnoRioNavArg,
    val product: ShopProductNavArg?,
    val oldDisplayPriceText: String,
    val newDisplayPriceText: String,
    val statusMessage: String?,
)
