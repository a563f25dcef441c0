/*
 * Serializable purchase address with an optional company part that can be turned into a navigation
 * argument.
 */
package app.card.model

import com.norvilio.navigation.navobjs.CompanyAddressNavArg
import com.norvilio.navigation.navobjs.PurchaseAddressNavArg

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseAddress(
    val firstName: String,
    val lastName: String,
    val addressLine: String,
    val postalCode: String,
    val city: String,
    val countryCode: String,
    val company: CompanyAddress?
) {
    /**
     * Passes fields to PurchaseAddressNavArg by position, so their order must match its
     * constructor. A null company stays null; otherwise only its name and vatId carry over.
     */
    fun toNavArg() = PurchaseAddressNavArg(
        firstName,
        lastName,
        addressLine,
        postalCode,
        city,
        countryCode,
        company?.let { c -> CompanyAddressNavArg(c.name, c.vatId) })
}
