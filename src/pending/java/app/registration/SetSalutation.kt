/*
 * Form action carrying the chosen salutation, sent by EventWrapper kind 5.
 */
package app.registration

import api.model.Gender

data class SetSalutation(val salutation: Gender) : FormAction()
