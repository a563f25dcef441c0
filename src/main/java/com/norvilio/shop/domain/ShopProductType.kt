/*
 * Enumerates shop product kinds, each with a string id for lookup and navigation and an analytics
 * category label.
 */
package com.norvilio.shop.domain

enum class ShopProductType(val id: String) {
    AdultCardPurchase("adultCardPurchase"),
    AdultCardRenewal("adultCardRenewal"),
    YouthCardPurchase("youthCardPurchase"),
    YouthCardRenewal("youthCardRenewal"),
    YouthAdultUpgradePurchase("youthAdultUpgradePurchase"),
    CardAdditional("cardAdditional"),
    DigitalAdultCardPurchase("digitalAdultCardPurchase"),

    Unknown("");

    companion object {
        fun fromId(id: String): ShopProductType {
            // Matches the id exactly and case-sensitively; any id not listed falls back to
            // Unknown.
            return ShopProductType.values().firstOrNull { productCategory -> productCategory.id == id } ?: Unknown
        }
    }

    val analyticsItemCategory: String
        get() {
            // Both purchases and both renewals share labels; DigitalAdultCardPurchase and Unknown
            // take the else branch.
            return when (this) {
                AdultCardPurchase -> "Neukauf"
                AdultCardRenewal -> "Verlängerung"
                YouthCardPurchase -> "Neukauf"
                YouthCardRenewal -> "Verlängerung"
                YouthAdultUpgradePurchase -> "JUG2ERW Verlängerung"
                CardAdditional -> "Additional"

                else -> "Unbekannt"
            }
        }
}
