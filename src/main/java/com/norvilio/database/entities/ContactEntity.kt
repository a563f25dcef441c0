/*
 * Holds a contact's name, address, email, website and phone; zipCode is numeric.
 */
package com.norvilio.database.entities

data class ContactEntity(
  val city: String,
  val street: String,
  val streetNumber: String,
  val zipCode: Int,
  val email: String,
  val website: String,
  val phone: String,
  val name: String
)
