/*
 * Company name with an optional VAT id, serialized by CompanyAddressSerializer.
 */
package app.card.model

import app.forms.Serializable

@Serializable(with = CompanyAddressSerializer::class)
data class CompanyAddress(
    val name: String,
    val vatId: String?
)
