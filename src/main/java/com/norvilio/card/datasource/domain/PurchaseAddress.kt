/*
 * Maps a purchase address to and from its navigation argument field by field, including an
 * optional company part. Unlike Person, the country stays a raw code string, so neither direction
 * looks it up or validates it. The @Serializable annotation lets kotlinx.serialization encode the
 * class as well.
 */
package com.norvilio.card.datasource.domain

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
){

    /**
     * Copies every field unchanged. A null company stays null, and any other company is rebuilt as
     * a CompanyAddressNavArg holding only its name and vatId.
     */
    fun toNavArg(): PurchaseAddressNavArg {
        return PurchaseAddressNavArg(
            firstName = this@PurchaseAddress.firstName,
            lastName = this@PurchaseAddress.lastName,
            addressLine = this@PurchaseAddress.addressLine,
            postalCode = this@PurchaseAddress.postalCode,
            city = this@PurchaseAddress.city,
            countryCode = this@PurchaseAddress.countryCode,
            company = this@PurchaseAddress.company?.let{
                CompanyAddressNavArg(
                    name =it.name,
                    vatId = it.vatId
                )
            }
        )
    }

    companion object{
        /**
         * Mirrors toNavArg. Each string is copied as is, and company is rebuilt from name and
         * vatId only when the argument carries one.
         */
        fun fromNavArg(arg: PurchaseAddressNavArg) : PurchaseAddress{
            return PurchaseAddress(
                firstName = arg.firstName,
                lastName = arg.lastName,
                addressLine = arg.addressLine,
                postalCode = arg.postalCode,
                city = arg.city,
                countryCode = arg.countryCode,
                company = arg.company?.let {
                    CompanyAddress(
                        name = it.name,
                        vatId = it.vatId
                    )
                }
            )
        }

    }
}
