/*
 * Pairs a card with an optional product for comparing extension items.
 */
package com.norvilio.shop.utils

import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.shop.domain.ShopProduct

internal data class RenewData(
    val card: AlnoRio,
    val product: ShopProduct?,
)
