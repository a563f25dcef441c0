package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable

/**
 * Navigation argument of a renewal product mapped to its card (RenewalProductCardMapping.toNavArg).
 */
@Serializable
data class RenewalProductCardMappingNavArg(
    val card: AlnoRioNavArg,
    val product: ShopProductNavArg?,
    val oldDisplayPriceText: String,
    val newDisplayPriceText: String,
    val statusMessage: String?
)
