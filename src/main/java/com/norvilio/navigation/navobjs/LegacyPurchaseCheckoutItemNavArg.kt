/*
 * Serializable item with a reassignable Int id, while cardNumber and isChildCard may be null.
 */
package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable

@Serializable
data class LegacyPurchaseCheckoutItemNavArg(
    var id: Int,
    val cardNumber: Long?,
    val isChildCard: Boolean?,
)
