/*
 * Sealed marker for purchase item data, implemented only within this package and module.
 */
package com.norvilio.card.datasource.network.dto

sealed interface PurchaseItemData
