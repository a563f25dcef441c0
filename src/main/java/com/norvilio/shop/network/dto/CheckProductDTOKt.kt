/*
 * Maps check-product DTOs to domain results: the nested item is converted first, then the session
 * token is copied unchanged.
 */
@file:JvmName("CheckProductDTOKt")

package com.norvilio.shop.network.dto

import com.norvilio.shop.domain.CheckProductItem
import com.norvilio.shop.domain.CheckProductResult

internal fun CheckProductItemDTO.toDomain(): CheckProductItem = CheckProductItem(
    product = this.product.toDomain(""),
    promoApplied = this.promoApplied, promoAppliedMessage = this.promoAppliedMessage
)

/**
 * Public entry point for the mapping; the item mapper above stays internal to the module.
 */
fun CheckProductDTO.toDomain(): CheckProductResult = CheckProductResult(
    couponProductCheck = this.couponProductCheck.toDomain(),
    sessionToken = this.sessionToken
)
