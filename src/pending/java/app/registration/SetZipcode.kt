/*
 * Form action carrying the entered zip code, sent by EventWrapper kind 13.
 */
package app.registration

data class SetZipcode(val zipcode: String) : FormAction()
