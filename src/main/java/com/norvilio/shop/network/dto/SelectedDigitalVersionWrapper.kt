/*
 * Serializable wrapper holding only the item identifier of a selected digital version.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class SelectedDigitalVersionWrapper(
    val itemId: String
)
