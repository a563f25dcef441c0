/*
 * Converts a person's details between the domain Person and the PersonNavArg used for navigation.
 * Nested types are flattened to plain values on the way out and looked up again on the way back.
 * toNavArg stores the salutation as its apiKey and the country as its ISO code string. fromNavArg
 * turns the key back into a Salutation and finds the country in CountryData.isoMap, while the
 * string fields pass through unchanged in both directions.
 */
package com.norvilio.card.datasource.domain

import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import com.norvilio.countrypicker.data.Iso31661alpha2
import com.norvilio.navigation.navobjs.AddressNavArg
import com.norvilio.navigation.navobjs.PersonNavArg

/**
 * dateOfBirth is kept as a String and is never parsed here, so its format is whatever the caller
 * supplies.
 */
data class Person(
    val gender: Salutation,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val email: String?,
    val address: Address,
){

    /**
     * Builds the flat argument by copying each field. The address becomes an AddressNavArg that
     * holds only the country's code, for example the code of CountryData.Austria rather than the
     * CountryData entry itself.
     */
    fun toNavArg():PersonNavArg{
        return PersonNavArg(
            gender = this.gender.apiKey,
            firstName = this.firstName,
            lastName = this.lastName,
            dateOfBirth = this.dateOfBirth,
            email = this.email,
            address = AddressNavArg(
                street = this.address.street,
                streetNumber = this.address.streetNumber,
                streetNumberSuffix = this.address.streetNumberSuffix,
                zip = this.address.zip,
                city = this.address.city,
                country = this.address.country.countryIso.code
            )
        )
    }

    companion object{
        /**
         * Reverses toNavArg. The gender is resolved through Salutation.getSalutation and the
         * country code is wrapped in Iso31661alpha2 so it can be used as the key into isoMap.
         */
        fun fromNavArg(arg:PersonNavArg): Person {
            return Person(
                gender = Salutation.getSalutation(arg.gender),
                firstName = arg.firstName,
                lastName = arg.lastName,
                dateOfBirth = arg.dateOfBirth,
                email = arg.email,
                address = Address(
                    street = arg.address.street,
                    streetNumber = arg.address.streetNumber,
                    streetNumberSuffix = arg.address.streetNumberSuffix,
                    zip = arg.address.zip,
                    city = arg.address.city,
                    // unknown country codes fall back to Austria
                    country = CountryData.isoMap[Iso31661alpha2(arg.address.country)]?:CountryData.Austria
                )
            )
        }

    }

}
