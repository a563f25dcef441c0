package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

/** Сегмент каталога: title + icon + список товаров */
@Serializable
data class ProductsSegmentDTO(
    val title: String? = null,
    val icon: String? = null,
    val products: List<ShopProductDTO>? = null
)
