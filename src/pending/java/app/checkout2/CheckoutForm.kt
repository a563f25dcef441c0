/*
 * Holds every checkout form value in one data class of read-only properties, so an edit means a
 * new instance, such as via copy.
 */
package app.checkout2

import api.model.Gender
import app.country.Country
import org.joda.time.LocalDate

data class CheckoutForm(
  val customerType: AccountType,
  val commonAddressLine1: String,
  val commonAddressLine2: String,
  val commonAddressLine3: String?,
  val commonZipCode: String,
  val commonCity: String,
  val commonCountry: Country,
  val personSalutation: Gender?,
  val personFirstname: String,
  val personLastname: String,
  val personBirthday: LocalDate?,
  val companyName: String,
  val companyVat: String,
  val companyDepartment: String,
  val companyContactSalutation: Gender?,
  val companyContactFirstname: String,
  val companyContactLastname: String,
  val companyContactPosition: String,
  val companyContactEmail: String,
  val companyContactPhone: String,
  val differentShipping: Boolean,
  val shippingSalutation: Gender?,
  val shippingFirstname: String,
  val shippingLastname: String,
  val shippingAddressLine1: String,
  val shippingAddressLine2: String,
  val shippingAddressLine3: String?,
  val shippingZipCode: String,
  val shippingCity: String,
  val shippingCountry: Country,
  val termsConsent: Boolean,
  val marketingConsent: Boolean
)
