/*
 * Couples a card with its optional renewal product, the old and new price texts and a status
 * message. Instances are built from a network DTO through the secondary constructor. They travel
 * between screens by converting to a navigation argument with toNavArg and back with fromNavArg.
 * Equality and hashing look only at the card's number rather than the whole card.
 */
package com.norvilio.shop.domain

import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.navigation.navobjs.RenewalProductCardMappingNavArg
import com.norvilio.shop.network.dto.RenewalProductCardMappingDto
import com.norvilio.shop.network.dto.toDomain

/**
 * Represents a mapping between a specific card and its available renewal product.
 */
data class RenewalProductCardMapping(
    val card: AlnoRio,
    val product: ShopProduct?,
    val oldDisplayPriceText: String,
    val newDisplayPriceText: String,
    val statusMessage: String?
) {
    /**
     * A null DTO still yields a mapping: the product and status message become null and both price
     * texts become empty strings.
     */
    constructor(card: AlnoRio, data: RenewalProductCardMappingDto?) : this(
        card = card,
        product = data?.product?.toDomain(""),
        oldDisplayPriceText = data?.oldDisplayPriceText ?: "",
        newDisplayPriceText = data?.newDisplayPriceText ?: "",
        statusMessage = data?.statusMessage
    )

    fun toNavArg() = RenewalProductCardMappingNavArg(
        card = card.toNavArg(),
        product = product?.toNavArg(),
        oldDisplayPriceText = oldDisplayPriceText,
        newDisplayPriceText = newDisplayPriceText,
        statusMessage = statusMessage
    )

    // Cards are compared by their card number only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RenewalProductCardMapping

        if (card.cardNumber != other.card.cardNumber) return false
        if (product != other.product) return false
        if (oldDisplayPriceText != other.oldDisplayPriceText) return false
        if (newDisplayPriceText != other.newDisplayPriceText) return false
        if (statusMessage != other.statusMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeded from the card number rather than the card, so mappings that equals treats as
        // equal also hash alike; a null product or status adds 0.
        var result = card.cardNumber.hashCode()
        result = 31 * result + (product?.hashCode() ?: 0)
        result = 31 * result + oldDisplayPriceText.hashCode()
        result = 31 * result + newDisplayPriceText.hashCode()
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Inverse of toNavArg: rebuilds the card and, when present, the product from their
         * navigation forms, and copies the text fields unchanged.
         */
        fun fromNavArg(arg: RenewalProductCardMappingNavArg) = RenewalProductCardMapping(
            card = AlnoRio.fromNavArg(arg.card),
            product = arg.product?.let { ShopProduct.fromNavArg(it) },
            oldDisplayPriceText = arg.oldDisplayPriceText,
            newDisplayPriceText = arg.newDisplayPriceText,
            statusMessage = arg.statusMessage
        )
    }
}
