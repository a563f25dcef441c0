/*
 * Postal address that keeps the street number suffix apart and stores the country as picker data.
 */
package com.norvilio.card.datasource.domain

import com.norvilio.countrypicker.data.CountryData

data class Address(
    val street: String,
    val streetNumber: String,
    val streetNumberSuffix: String,
    val zip: String,
    val city: String,
    val country: CountryData
)
