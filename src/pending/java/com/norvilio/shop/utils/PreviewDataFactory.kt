/*
 * Builds fixed sample shop products for previews, with one factory per product type: adult and
 * youth purchases, renewals, a youth-to-adult upgrade and an additional catalog item. Each call
 * creates new instances whose sales and assignment windows are computed from the current time,
 * mostly ten days either side, so the moment of the call falls inside every window. Purchase
 * factories can optionally attach a nested digital version. That digital version is itself a
 * product and has no digital version of its own.
 */
package com.norvilio.shop.utils

import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.domain.ShopProductType
import org.joda.time.DateTime

/**
 * No state is held; every factory call returns fresh instances, so the DateTime values reflect the
 * moment of that call.
 */
object PreviewDataFactory {
    /**
     * With withDigital true, the returned product carries a digital version built from the same
     * fields and the same id; with false, that version is still built but dropped.
     */
    fun createAdultCardPurchaseShopProduct(
        id: String,
        withDigital: Boolean = false,
    ): ShopProduct {
        // Built first because the return value may embed it; its digitalProductVersion is null, so
        // nesting stops at one level.
        val digitalProduct = ShopProduct(
            id = id,
            name = "Saison 2025/2026",
            type = ShopProductType.AdultCardPurchase,
            tags = emptyList(),
            monthlyPriceId = "priceId",
            monthlyPrice = 69.0,
            yearlyPriceId = "priceId",
            yearlyPrice = 69.0,
            planTaxRates = listOf<String?>("2025/2026"),
            seasonId = "2025/26",
            toDob = null,
            fromDob = null,
            salesStart = DateTime.now().minusDays(10),
            salesEnd = DateTime.now().plusDays(10),
            assignmentStart = DateTime.now().minusDays(10),
            assignmentEnd = DateTime.now().plusDays(10),
            digitalProductVersion = null,
            requirements = null,
            availabilityInfo = "Sofort nutzen",
            description = "",
        )
        // Repeats every field of the digital product except digitalProductVersion.
        return ShopProduct(
            id = id,
            name = "Saison 2025/2026",
            type = ShopProductType.AdultCardPurchase,
            tags = emptyList(),
            monthlyPriceId = "priceId",
            monthlyPrice = 69.0,
            yearlyPriceId = "priceId",
            yearlyPrice = 69.0,
            planTaxRates = listOf<String?>("2025/2026"),
            seasonId = "2025/26",
            toDob = null,
            fromDob = null,
            salesStart = DateTime.now().minusDays(10),
            salesEnd = DateTime.now().plusDays(10),
            assignmentStart = DateTime.now().minusDays(10),
            assignmentEnd = DateTime.now().plusDays(10),
            digitalProductVersion = if (withDigital) digitalProduct else null,
            requirements = null,
            availabilityInfo = "Sofort nutzen",
            description = "",
        )
    }

    /**
     * Same season, prices and windows as the adult purchase sample, but typed as a renewal and
     * with no digital version option.
     */
    fun createAdultCardRenewShopProduct(
        id: String,
    ): ShopProduct {
        return ShopProduct(
            id = id,
            name = "Saison 2025/2026",
            type = ShopProductType.AdultCardRenewal,
            tags = emptyList(),
            monthlyPriceId = "priceId",
            monthlyPrice = 69.0,
            yearlyPriceId = "priceId",
            yearlyPrice = 69.0,
            planTaxRates = listOf<String?>("2025/2026"),
            seasonId = "2025/26",
            toDob = null,
            fromDob = null,
            salesStart = DateTime.now().minusDays(10),
            salesEnd = DateTime.now().plusDays(10),
            assignmentStart = DateTime.now().minusDays(10),
            assignmentEnd = DateTime.now().plusDays(10),
            digitalProductVersion = null,
            requirements = null,
            availabilityInfo = "Sofort nutzen",
            description = "",
        )
    }

    /**
     * Same as the adult purchase sample except that both the outer and the digital product set
     * requirements to "xmas", so code reading requirements finds it at either level.
     */
    fun createAdultCardPurchaseXmasShopProduct(
        id: String,
        withDigital: Boolean = false,
    ): ShopProduct {
        // Uses the same id as the outer product, as in the adult purchase sample.
        val digitalProduct = ShopProduct(
            id = id,
            name = "Saison 2025/2026",
            type = ShopProductType.AdultCardPurchase,
            tags = emptyList(),
            monthlyPriceId = "priceId",
            monthlyPrice = 69.0,
            yearlyPriceId = "priceId",
            yearlyPrice = 69.0,
            planTaxRates = listOf<String?>("2025/2026"),
            seasonId = "2025/26",
            toDob = null,
            fromDob = null,
            salesStart = DateTime.now().minusDays(10),
            salesEnd = DateTime.now().plusDays(10),
            assignmentStart = DateTime.now().minusDays(10),
            assignmentEnd = DateTime.now().plusDays(10),
            digitalProductVersion = null,
            requirements = "xmas",
            availabilityInfo = "Sofort nutzen",
            description = "",
        )
        return ShopProduct(
            id = id,
            name = "Saison 2025/2026",
            type = ShopProductType.AdultCardPurchase,
            tags = emptyList(),
            monthlyPriceId = "priceId",
            monthlyPrice = 69.0,
            yearlyPriceId = "priceId",
            yearlyPrice = 69.0,
            planTaxRates = listOf<String?>("2025/2026"),
            seasonId = "2025/26",
            toDob = null,
            fromDob = null,
            salesStart = DateTime.now().minusDays(10),
            salesEnd = DateTime.now().plusDays(10),
            assignmentStart = DateTime.now().minusDays(10),
            assignmentEnd = DateTime.now().plusDays(10),
            digitalProductVersion = if (withDigital) digitalProduct else null,
            requirements = "xmas",
            availabilityInfo = "Sofort nutzen",
            description = "",
        )
    }

    fun createYouthCardPurchaseShopProduct(
        id: String,
        withDigital: Boolean = false,
    ): ShopProduct {
        // A distinct id lets code that picks the digital version by id tell the two apart, as
        // createCheckoutItems does for digital-only items.
        val digitalProduct = ShopProduct(
            id = "${id}digital",
            name = "Saison 2025/2026",
            type = ShopProductType.YouthCardPurchase,
            tags = emptyList(),
            monthlyPriceId = "priceId",
            monthlyPrice = 69.0,
            yearlyPriceId = "priceId",
            yearlyPrice = 69.0,
            planTaxRates = listOf<String?>("2025/2026"),
            seasonId = "2025/26",
            toDob = 2010,
            fromDob = 2015,
            salesStart = DateTime.now().minusDays(10),
            salesEnd = DateTime.now().plusDays(10),
            assignmentStart = DateTime.now().minusDays(10),
            assignmentEnd = DateTime.now().plusDays(10),
            digitalProductVersion = null,
            requirements = null,
            availabilityInfo = "Sofort nutzen",
            description = "",
        )
        return ShopProduct(
            id = id,
            name = "Saison 2025/2026",
            type = ShopProductType.YouthCardPurchase,
            tags = emptyList(),
            monthlyPriceId = "priceId",
            monthlyPrice = 69.0,
            yearlyPriceId = "priceId",
            yearlyPrice = 69.0,
            planTaxRates = listOf<String?>("2025/2026"),
            seasonId = "2025/26",
            toDob = 2010,
            fromDob = 2015,
            salesStart = DateTime.now().minusDays(10),
            salesEnd = DateTime.now().plusDays(10),
            assignmentStart = DateTime.now().minusDays(10),
            assignmentEnd = DateTime.now().plusDays(10),
            digitalProductVersion = if (withDigital) digitalProduct else null,
            requirements = null,
            availabilityInfo = "Sofort nutzen",
            description = "",
        )
    }

    fun createYouthCardRenewShopProduct(
        id: String,
    ): ShopProduct {
        return ShopProduct(
            id = id,
            name = "Saison 2025/2026",
            type = ShopProductType.YouthCardRenewal,
            tags = emptyList(),
            monthlyPriceId = "priceId",
            monthlyPrice = 69.0,
            yearlyPriceId = "priceId",
            yearlyPrice = 69.0,
            planTaxRates = listOf<String?>("2025/2026"),
            seasonId = "2025/26",
            toDob = 2010,
            fromDob = 2015,
            salesStart = DateTime.now().minusDays(10),
            salesEnd = DateTime.now().plusDays(10),
            assignmentStart = DateTime.now().minusDays(10),
            assignmentEnd = DateTime.now().plusDays(10),
            digitalProductVersion = null,
            requirements = null,
            availabilityInfo = "Sofort nutzen",
            description = "",
        )
    }

    fun createYouthCardUpgradeShopProduct(
        id: String,
    ): ShopProduct {
        return ShopProduct(
            id = id,
            name = "Saison 2025/2026",
            type = ShopProductType.YouthAdultUpgradePurchase,
            tags = emptyList(),
            monthlyPriceId = "priceId",
            monthlyPrice = 69.0,
            yearlyPriceId = "priceId",
            yearlyPrice = 69.0,
            planTaxRates = listOf<String?>("2025/2026"),
            seasonId = "2025/26",
            toDob = 2010,
            fromDob = 2015,
            salesStart = DateTime.now().minusDays(10),
            salesEnd = DateTime.now().plusDays(10),
            assignmentStart = DateTime.now().minusDays(10),
            assignmentEnd = DateTime.now().plusDays(10),
            digitalProductVersion = null,
            requirements = null,
            availabilityInfo = "Sofort nutzen",
            description = "",
        )
    }

    /**
     * Additional catalog item with the fixed id "5", zero prices, blank price ids and season, and
     * empty tax rates.
     */
    fun createCardAdditionalShopProduct(): ShopProduct {
        // Each of the four window boundaries calls DateTime.now() separately, in order, so each
        // end equals its start or falls a few milliseconds after it. This gives zero-length
        // windows rather than the ten-day ones above.
        return ShopProduct(
            id = "5",
            name = "Catalog",
            type = ShopProductType.CardAdditional,
            tags = emptyList(),
            monthlyPriceId = "",
            monthlyPrice = 0.0,
            yearlyPriceId = "",
            yearlyPrice = 0.0,
            planTaxRates = emptyList(),
            seasonId = "",
            toDob = null,
            fromDob = null,
            salesStart = DateTime.now(),
            salesEnd = DateTime.now(),
            assignmentStart = DateTime.now(),
            assignmentEnd = DateTime.now(),
            digitalProductVersion = null,
            requirements = null,
            availabilityInfo = "Sofort nutzen",
            description = "",
        )
    }
}
