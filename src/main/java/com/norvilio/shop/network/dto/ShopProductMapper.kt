/*
 * Maps a network product DTO to the domain ShopProduct, replacing missing optional values with
 * defaults. The caller's segmentIcon becomes productImageUrl and is also passed to the nested
 * digital product version mapping.
 */
@file:JvmName("ShopProductDTOKt")

package com.norvilio.shop.network.dto

import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.domain.ShopProductType

/**
 * Null prices become 0.0 and a null hint becomes empty. A null seasonText falls back to the first
 * season entry, or to empty when season is empty, so season ["S1","S2"] gives "S1".
 */
@Suppress("LongMethod")
fun ShopProductDTO.toDomain(segmentIcon: String): ShopProduct = ShopProduct(
    id = id,
    title = title,
    type = ShopProductType.fromId(type),
    images = images,
    priceId = priceId,
    displayPrice = displayPrice ?: 0.0,
    defaultPriceId = defaultPriceId,
    defaultDisplayPrice = defaultDisplayPrice ?: 0.0,
    season = season,
    seasonText = seasonText ?: season.firstOrNull().orEmpty(),
    yearOfBirthFrom = yearOfBirthFrom,
    yearOfBirthTo = yearOfBirthTo,
    validFrom = validFrom,
    validTo = validTo,
    attachedProductValidFrom = attachedProductValidFrom,
    attachedProductValidTo = attachedProductValidTo,
    digitalProductVersion = digitalProductVersion?.toDomain(segmentIcon),
    edition = edition,
    hint = hint.orEmpty(),
    productImageUrl = segmentIcon,
)
