/*
 * Orders renewal entries so that null entries and entries without a product go last, then adult
 * cards lead, then upgrade purchases, then products with no edition. Card order settles every
 * remaining tie.
 */
package com.norvilio.shop.utils

import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.shop.domain.ShopProductType

import java.util.Comparator

// Non-null entries with a product come first, adult cards before others, upgrade purchases before other products.
internal class RenewDataComparator : Comparator<RenewData?> {
    override fun compare(item1: RenewData?, item2: RenewData?): Int {
        return when {
            item1 == null && item2 == null -> 0
            item1 == null -> 1
            item2 == null -> -1
            // Card order is the final tie-break in every branch, so two entries compare as 0 only
            // when both are null or their card orders are equal.
            item1.product == null && item2.product == null -> item1.card.order.compareTo(item2.card.order)
            item1.product == null -> 1
            item2.product == null -> -1
            item1.card.ageGroup != item2.card.ageGroup -> if (item1.card.ageGroup == AgeGroup.ADULT) -1 else 1
            item1.product.type == ShopProductType.YouthAdultUpgradePurchase && item2.product.type == ShopProductType.YouthAdultUpgradePurchase -> item1.card.order.compareTo(item2.card.order)
            item1.product.type == ShopProductType.YouthAdultUpgradePurchase -> -1
            item2.product.type == ShopProductType.YouthAdultUpgradePurchase -> 1
            item1.product.edition == null && item2.product.edition == null -> item1.card.order.compareTo(item2.card.order)
            // A product without an edition sorts before one with an edition, returning -1 here.
            item1.product.edition == null -> -1
            item2.product.edition == null -> 1
            else -> item1.card.order.compareTo(item2.card.order)
        }
    }
}
