package com.norvilio.card.datasource.network.mapping

import com.norvilio.card.datasource.domain.AddCardInfo
import com.norvilio.card.datasource.domain.Address
import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.card.datasource.domain.CardInviteStatus
import com.norvilio.card.datasource.domain.CardStatus
import com.norvilio.card.datasource.domain.ChangePinInfo
import com.norvilio.card.datasource.domain.CompanyAddress
import com.norvilio.card.datasource.domain.Invoice
import com.norvilio.card.datasource.domain.LegacyPurchaseCheckoutItem
import com.norvilio.card.datasource.domain.LinkedAccount
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.domain.PaymentMethod
import com.norvilio.card.datasource.domain.PaymentSessionStatus
import com.norvilio.card.datasource.domain.PendingCardInvite
import com.norvilio.card.datasource.domain.Person
import com.norvilio.card.datasource.domain.Purchase
import com.norvilio.card.datasource.domain.PurchaseAddress
import com.norvilio.card.datasource.domain.PurchaseCheckoutItem
import com.norvilio.card.datasource.domain.VerifyCardResponse
import com.norvilio.card.datasource.network.dto.AddCardInfoDto
import com.norvilio.card.datasource.network.dto.AddCardInfoResponse
import com.norvilio.card.datasource.network.dto.AddressDTO
import com.norvilio.card.datasource.network.dto.CardInviteStatusDto
import com.norvilio.card.datasource.network.dto.ChangePinInfoDto
import com.norvilio.card.datasource.network.dto.ChangePinResponse
import com.norvilio.card.datasource.network.dto.CompanyAddressDTO
import com.norvilio.card.datasource.network.dto.InvoiceDto
import com.norvilio.card.datasource.network.dto.LegacyPurchaseCheckoutItemDto
import com.norvilio.card.datasource.network.dto.LinkedAccountDto
import com.norvilio.card.datasource.network.dto.AlnoRioDto
import com.norvilio.card.datasource.network.dto.PendingInviteDto
import com.norvilio.card.datasource.network.dto.PersonDto
import com.norvilio.card.datasource.network.dto.PurchaseAddressDto
import com.norvilio.card.datasource.network.dto.PurchaseCheckoutItemDto
import com.norvilio.card.datasource.network.dto.PurchaseDto
import com.norvilio.card.datasource.network.dto.PurchaseLegacyDto
import com.norvilio.card.datasource.network.dto.PurchaseStripeDto
import com.norvilio.card.datasource.network.dto.VerifyCardResponseDTO
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import com.norvilio.countrypicker.data.Iso31661alpha2
import com.norvilio.database.entities.AddressEntity
import com.norvilio.database.entities.AlnoRioEntity
import com.norvilio.database.entities.PendingCardInviteEntity
import com.norvilio.database.entities.PersonEntity
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * The list position becomes the card's order, so the first DTO gets order 0, the second 1, and so
 * on, keeping the server's sequence as the sort key.
 */
fun List<AlnoRioDto>.toNoeCards(): List<AlnoRio> =
    this.mapIndexed { index: Int, alnoRioResponse: AlnoRioDto -> alnoRioResponse.toAlnoRio(index) }

fun AlnoRioDto.toAlnoRio(index: Int) =
    AlnoRio(
        this.id,
        cardNumber,
        index,
        CardStatus.run { this@toAlnoRio.status.mapToEnum() },
        ticketName ?: "",
        this.validFrom,
        this.validTo,
        this.person?.toPerson(),
        AgeGroup.getAgeGroup(this.ageGroup),
        this.qrCode,
        this.isRegistered,
        this.savings?.toDouble() ?: 0.0,
        this.visited ?: 0,
        this.pendingInvite?.toDomain(),
        adultCardUpgradeAt = this.adultCardUpgradeAt,
    )

/**
 * Returns null unless all seven of id, cardNumber, status, ticketName, ageGroup, myCardDeepLink
 * and qrCode are non-null; the checks let those values be smart-cast to non-null types.
 */
@Deprecated("should not be used anymore")
fun AddCardInfoResponse.toAlnoRio() =

    if (id != null && cardNumber != null && status != null && ticketName != null && ageGroup != null && myCardDeepLink != null && qrCode != null) {
        // The order is fixed at 0, the card counts as not registered, visited is 0 and there is no
        // pending invite, whatever the response holds.
        AlnoRio(
            id,
            cardNumber,
            0,
            CardStatus.run { status.mapToEnum() },
            ticketName,
            validFrom,
            validTo,
            person?.toPerson(),
            AgeGroup.getAgeGroup(ageGroup),
            qrCode,
            false,
            savings?.toDouble() ?: 0.0,
            0,
            null,
        )
    } else {
        // If any one required field is missing, the whole card is dropped and callers receive
        // null.
        null
    }


/**
 * Copies only the invite id and email.
 */
fun PendingInviteDto.toDomain() = PendingCardInvite(
    id = id, email = email,
)

/**
 * Yields a Boolean that is true exactly when the response carries no error.
 */
fun ChangePinResponse.toCardDetails() = this.error == null

/**
 * A null gender is turned into "" before the salutation lookup.
 */
fun PersonDto.toPerson() =
    Person(
        gender = Salutation.getSalutation(this.gender ?: ""),
        firstName = this.firstName,
        lastName = this.lastName,
        dateOfBirth = this.dateOfBirth,
        email = this.email,
        address = this.address.toAddress(),
    )

/**
 * The country is found by its ISO alpha-2 code in CountryData.isoMap, and a code that is not in
 * the map falls back to Austria. A null street number or suffix becomes "".
 */
fun AddressDTO.toAddress() =
    Address(
        street = this.street,
        streetNumber = this.streetNumber ?: "",
        streetNumberSuffix = this.streetNumberSuffix ?: "",
        zip = this.zip,
        city = this.city,
        country = CountryData.isoMap[Iso31661alpha2(this.countryCode)]
            ?: CountryData.Austria,
    )

/**
 * Sends only the card number and PIN.
 */
fun AddCardInfo.toAddCardInfoDto() = AddCardInfoDto(
    this.cardNumber, this.pin,
)

fun ChangePinInfo.toChangePinInfoDto() = ChangePinInfoDto(
    cardId = this.cardId, pin = this.pin,
)

// from AlnoRioEntity to AlnoRio
fun AlnoRioEntity.toAlnoRio(): AlnoRio =
    AlnoRio(
        this.entryId,
        this.cardNumber,
        this.order,
        CardStatus.run { this@toAlnoRio.status.mapToEnum() },
        this.ticketName,
        this.validFrom,
        this.validTo,
        this.person?.toPerson(),
        AgeGroup.getAgeGroup(this.ageGroup),
        qrCode = this.qrCode,
        isRegistered = this.isRegistered,
        savings = this.savings,
        visited = this.visited,
        pendingInvite = this.pendingInvite?.toPendingInvite(),
        image = this.image,
        adultCardUpgradeAt = this.adultCardUpgradeAt,
    )

// PendingCardInviteEntity to PendingCardInvite
fun PendingCardInviteEntity.toPendingInvite(): PendingCardInvite =
    PendingCardInvite(id = this.entryId, email = this.email)

// from List<AlnoRioEntity> to List<AlnoRio>
fun List<AlnoRioEntity>.toAlnoRioList(): List<AlnoRio> = this.map { it.toAlnoRio() }

// whenever we are mapping Person entity directly from room
// from PersonEntity to Person
fun PersonEntity.toPerson(): Person =
    Person(
        gender = Salutation.getSalutation(this.gender ?: ""),
        firstName = this.firstName,
        lastName = this.lastName,
        dateOfBirth = this.dateOfBirth,
        email = this.email,
        address = this.address.toAddress(), // this is domain Address
    )

/**
 * The gender is stored as its apiKey, which PersonEntity.toPerson reads back through
 * Salutation.getSalutation.
 */
fun Person.toPersonEntity(): PersonEntity = PersonEntity(
    gender = this.gender.apiKey,
    firstName = this.firstName,
    lastName = this.lastName,
    dateOfBirth = this.dateOfBirth,
    email = this.email,
    address = this.address.toAddressEntity(),
)

/**
 * The country is stored only as its ISO code string. AddressEntity.toAddress turns it back into a
 * CountryData entry.
 */
fun Address.toAddressEntity(): AddressEntity = AddressEntity(
    street = this.street,
    streetNumber = this.streetNumber,
    streetNumberSuffix = this.streetNumberSuffix,
    zip = this.zip,
    city = this.city,
    countryCode = this.country.countryIso.code,
)

/**
 * Uses the same Austria fallback as the DTO mapper, so a stored code that is no longer in isoMap
 * still yields an address.
 */
fun AddressEntity.toAddress() = Address(
    street = this.street,
    streetNumber = this.streetNumber,
    streetNumberSuffix = this.streetNumberSuffix,
    zip = this.zip,
    city = this.city,
    country = CountryData.isoMap[Iso31661alpha2(this.countryCode)] ?: CountryData.Austria,
)

// from AlnoRio to AlnoRioEntity

fun AlnoRio.toAlnoRioEntity(): AlnoRioEntity =
    AlnoRioEntity(
        entryId = this.id,
        cardNumber = this.cardNumber,
        order = order,
        isRegistered = isRegistered,
        savings = savings,
        status = this.status.statusString,
        ticketName = this.ticketName,
        validFrom = this.validFrom,
        validTo = this.validTo,
        person = this.person?.toPersonEntity(),
        ageGroup = ageGroup.getAgeGroupKey(),
        qrCode = qrCode,
        visited = visited,
        pendingInvite = this.pendingInvite?.toPendingInviteEntity(),
        image = image,
        adultCardUpgradeAt = adultCardUpgradeAt,
    )

/**
 * entryId holds the invite id, mirroring toPendingInvite.
 */
fun PendingCardInvite.toPendingInviteEntity(): PendingCardInviteEntity =
    PendingCardInviteEntity(entryId = this.id, email = this.email)

/**
 * Turns the verify response into one of two outcomes, or null when neither case applies.
 */
fun VerifyCardResponseDTO.toDomain(): VerifyCardResponse? {
    // Without a type or data there is nothing to classify.
    if (type == null || data == null) return null
    // For type "person", both names must be present. If either is missing the result is null, and
    // the card branch below is not tried.
    if (type == "person") {
        if (data.firstName != null && data.lastName != null) {
            return VerifyCardResponse.AlreadyRegistered(data.firstName, data.lastName)
        }
        return null
    }
    // For type "card", cardNumber, status and ageGroup are required, while a missing ticketName
    // becomes "". Any other type string falls through to null.
    if (type == "card" && data.cardNumber != null && data.status != null && data.ageGroup != null) {
        return VerifyCardResponse.NeedRegistration(
            cardNumber = data.cardNumber,
            status = CardStatus.run { data.status.mapToEnum() },
            ageGroup = AgeGroup.getAgeGroup(data.ageGroup),
            ticketName = data.ticketName ?: "",
        )
    }
    return null
}

/**
 * Each linked account and pending invite is mapped one to one, so empty lists stay empty.
 */
fun CardInviteStatusDto.toDomain(): CardInviteStatus =
    CardInviteStatus(
        invitePossible = invitePossible,
        linkedAccounts = linkedAccounts.map { it.toDomain() },
        pendingInvites = pendingInvites.map { it.toDomain() },
    )

fun LinkedAccountDto.toDomain(): LinkedAccount =
    LinkedAccount(userId = userId, email = email, own = own)

// ========== Purchase mappers ==========

fun PurchaseDto.toDomain(): Purchase = when (this) {
    is PurchaseLegacyDto -> toDomain()
    is PurchaseStripeDto -> toDomain()
}

/**
 * totalAmount arrives in minor units and is divided by 100.0, so 1999 becomes 19.99. Null invoices
 * become an empty list, and status and payment method are parsed from strings.
 */
fun PurchaseStripeDto.toDomain() = Purchase.Stripe(
    date = date,
    id = data.id,
    orderNumber = data.orderNumber,
    status = PaymentSessionStatus.fromString(data.status),
    totalAmount = data.totalAmount / 100.0,
    paymentMethod = PaymentMethod.fromString(data.paymentMethod),
    items = data.items.map { it.toDomain() },
    invoices = data.invoices?.map { it.toDomain() } ?: emptyList(),
    billingAddress = data.billingAddress.toDomain(),
    shippingAddress = data.shippingAddress.toDomain(),
)

/**
 * The legacy DTO supplies no id here, so a random UUID hex string is made. Mapping the same DTO
 * twice gives two different ids. The opt-in is required because kotlin.uuid is experimental.
 */
@OptIn(ExperimentalUuidApi::class)
fun PurchaseLegacyDto.toDomain() = Purchase.Legacy(
    date = date,
    id = Uuid.random().toHexString(),
    items = data.items.map { it.toDomain() },
)

/**
 * The company block is optional and is mapped only when present.
 */
fun PurchaseAddressDto.toDomain() = PurchaseAddress(
    firstName = firstName,
    lastName = lastName,
    addressLine = addressLine,
    postalCode = postalCode,
    city = city,
    countryCode = countryCode,
    company = company?.toDomain(),
)

fun CompanyAddressDTO.toDomain() = CompanyAddress(
    name = name,
    vatId = vatId,
)

/**
 * Copies the invoice id, its number and the cancellation id unchanged.
 */
fun InvoiceDto.toDomain() = Invoice(
    id = id,
    invoiceNumber = invoiceNumber,
    cancellationId = cancellationId,
)

/**
 * A missing isCancelled flag is read as not cancelled.
 */
fun PurchaseCheckoutItemDto.toDomain() = PurchaseCheckoutItem(
    id = id,
    title = title,
    unitPrice = unitPrice,
    isVoucher = isVoucher,
    cardNumber = cardNumber,
    isCancelled = isCancelled ?: false,
)

/**
 * Legacy items carry only an id, a card number and a child-card flag, with no title or price.
 */
fun LegacyPurchaseCheckoutItemDto.toDomain() = LegacyPurchaseCheckoutItem(
    id = id,
    cardNumber = cardNumber,
    isChildCard = isChildCard,
)
