/*
 * Holds one postal address as separate, non-nullable text parts.
 */
package com.norvilio.database.entities

data class AddressEntity(
  val street: String,
  val streetNumber: String,
  val streetNumberSuffix: String,
  val zip: String,
  val city: String,
  val countryCode: String
)
