/*
 * Immutable contact record holding a name, postal address, email, website and phone, with zipCode
 * stored as an Int.
 */
package app.entity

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
