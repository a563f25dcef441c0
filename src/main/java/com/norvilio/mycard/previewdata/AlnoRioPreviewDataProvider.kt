/*
 * Builds a fixed set of AlnoRio card fixtures and hands them to Compose previews as labelled
 * pairs. Every fixture lives in the companion object and is built once from literal values. Each
 * one reuses the base64 string from PreviewQrCodeImageBase64 as qrCode, and the picture cases also
 * take its decoded bitmap as compressedBitmap. The provider's values sequence only references
 * those fixtures, so previews follow its order, and a fixture left out of it is never rendered.
 * The fixtures vary in status, ageGroup, person, isRegistered, validTo, pendingInvite and the
 * picture fields, while id, order, ticketName, savings and visited are the same in all of them.
 */
package com.norvilio.mycard.previewdata

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norvilio.card.datasource.domain.Address
import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.card.datasource.domain.CardStatus
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.domain.PendingCardInvite
import com.norvilio.card.datasource.domain.Person
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData

/**
 * Feeds AlnoRio fixtures to Compose previews through PreviewParameterProvider, so one preview
 * function renders once per value. The String in each pair is only a label; the card is the second
 * element.
 */
internal class AlnoRioPreviewDataProvider : PreviewParameterProvider<Pair<String, AlnoRio>> {
    /**
     * Each Companion reference is read when the provider is constructed, which initialises the
     * companion object first. So all 18 fixtures, and through them PreviewQrCodeImageBase64, exist
     * before any preview reads the sequence. The labels are free text: renaming one changes only
     * the shown name, and a new fixture in the companion has no effect until a pair for it is
     * added here. Most labels say Youth where the fixture's ageGroup is CHILD.
     */
    override val values = sequenceOf(
        "disabledAdult"                 to Companion.disabledAdult,
        "disabledChild"                 to Companion.disabledChild,
        "blockedAfter48hAdult"          to Companion.blockedAfter48hAdult,
        "blockedAfter48hChild"          to Companion.blockedAfter48hChild,
        "Perso Adult Pic: False"        to Companion.persoAdultPicFalse,
        "Perso Youth Pic: False"        to Companion.persoYouthPicFalse,
        "Perso Adult Pic: True"         to Companion.persoAdultPicTrue,
        "Perso Youth Pic: True"         to Companion.persoYouthPicTrue,
        "Expired Adult NotRegistered"   to Companion.expiredAdultNotRegistered,
        "Expired Youth NotRegistered"   to Companion.expiredYouthNotRegistered,
        "Expired Perso Adult Pic: False" to Companion.expiredPersoAdultPicFalse,
        "Expired Perso Youth Pic: False" to Companion.expiredPersoYouthPicFalse,
        "Expired Perso Adult Pic: True"  to Companion.expiredPersoAdultPicTrue,
        "Expired Perso Youth Pic: True"  to Companion.expiredPersoYouthPicTrue,
        "Adult open Invitation"         to Companion.openInvitationAdult,
        "Youth open Invitation"         to Companion.openInvitationChild,
        "Default Adult Pic: False"      to Companion.defaultAdultPicFalse,
        "Default Youth Pic: False"      to Companion.defaultYouthPicFalse,
    )

    /**
     * Built once when the companion object is first touched and shared by every preview that reads
     * it. All fixtures share the same qrCode string and cardNumber, so previews cannot be
     * told apart by those fields.
     */
    companion object {
        // With person set to null, this case shows a disabled card with no person data. The
        // child fixture below changes only ageGroup.
        val disabledAdult               = AlnoRio(
            status = CardStatus.DISABLED,
            ageGroup = AgeGroup.ADULT,
            person = null,
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2026",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = false, savings = 0.0, visited = 0, pendingInvite = null,
        )
        // Paired with disabledAdult, this fixture isolates ageGroup. Both have status DISABLED and
        // person null, so any difference between the two previews comes only from how ageGroup is
        // displayed.
        val disabledChild               = AlnoRio(
            status = CardStatus.DISABLED,
            ageGroup = AgeGroup.CHILD,
            person = null,
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2026",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = false, savings = 0.0, visited = 0, pendingInvite = null,
        )
        // Differs from the disabled fixtures only in status. AlnoRio stores no time value, so the
        // 48h in the name is not encoded in any field here.
        val blockedAfter48hAdult        = AlnoRio(
            status = CardStatus.BLOCKED,
            ageGroup = AgeGroup.ADULT,
            person = null,
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2026",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = false, savings = 0.0, visited = 0, pendingInvite = null,
        )
        // CHILD variant of the blocked case. Together with the disabled pair it gives four
        // previews covering BLOCKED and DISABLED across both age groups, all with no person data
        // and isRegistered false.
        val blockedAfter48hChild        = AlnoRio(
            status = CardStatus.BLOCKED,
            ageGroup = AgeGroup.CHILD,
            person = null,
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2026",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = false, savings = 0.0, visited = 0, pendingInvite = null,
        )
        // Person data is set but compressedBitmap and image are not passed. That is the only
        // difference from the matching Pic: True fixture.
        val persoAdultPicFalse          = AlnoRio(
            status = CardStatus.VALID,
            ageGroup = AgeGroup.ADULT,
            person = Person(
                gender = Salutation.MAN,
                firstName = "Jonas",
                lastName = "Beispiel-Huber",
                dateOfBirth = "01.03.1996",
                email = "jonas.beispiel@mail.example",
                address = Address(
                    street = "Street",
                    streetNumber = "1",
                    streetNumberSuffix = "",
                    zip = "1000",
                    city = "Wien",
                    country = CountryData.Austria
                )
            ),
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2026",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = true, savings = 0.0, visited = 0, pendingInvite = null,
        )
        // Youth variant of persoAdultPicFalse that changes only ageGroup, so the Person, including
        // its dateOfBirth, is the same record in both. In every fixture here isRegistered is true
        // exactly when person is set.
        val persoYouthPicFalse          = AlnoRio(
            status = CardStatus.VALID,
            ageGroup = AgeGroup.CHILD,
            person = Person(
                gender = Salutation.MAN,
                firstName = "Jonas",
                lastName = "Beispiel-Huber",
                dateOfBirth = "01.03.1996",
                email = "jonas.beispiel@mail.example",
                address = Address(
                    street = "Street",
                    streetNumber = "1",
                    streetNumberSuffix = "",
                    zip = "1000",
                    city = "Wien",
                    country = CountryData.Austria
                )
            ),
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2026",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = true, savings = 0.0, visited = 0, pendingInvite = null,
        )
        // The image comes in already decoded through compressedBitmap, so rendering this preview
        // does not depend on decoding image.
        val persoAdultPicTrue           = AlnoRio(
            status = CardStatus.VALID,
            ageGroup = AgeGroup.ADULT,
            person = Person(
                gender = Salutation.MAN,
                firstName = "Jonas",
                lastName = "Beispiel-Huber",
                dateOfBirth = "01.03.1996",
                email = "jonas.beispiel@mail.example",
                address = Address(
                    street = "Street",
                    streetNumber = "1",
                    streetNumberSuffix = "",
                    zip = "1000",
                    city = "Wien",
                    country = CountryData.Austria
                )
            ),
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2026",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = true, savings = 0.0, visited = 0, pendingInvite = null,
            image = "",
            compressedBitmap = PreviewQrCodeImageBase64.previewImage
        )
        // Youth variant of persoAdultPicTrue that changes only ageGroup. image is passed as an
        // empty string while compressedBitmap carries the picture, so the decoded bitmap is the
        // only image these Pic: True fixtures provide.
        val persoYouthPicTrue           = AlnoRio(
            status = CardStatus.VALID,
            ageGroup = AgeGroup.CHILD,
            person = Person(
                gender = Salutation.MAN,
                firstName = "Jonas",
                lastName = "Beispiel-Huber",
                dateOfBirth = "01.03.1996",
                email = "jonas.beispiel@mail.example",
                address = Address(
                    street = "Street",
                    streetNumber = "1",
                    streetNumberSuffix = "",
                    zip = "1000",
                    city = "Wien",
                    country = CountryData.Austria
                )
            ),
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2026",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = true, savings = 0.0, visited = 0, pendingInvite = null,
            image = "",
            compressedBitmap = PreviewQrCodeImageBase64.previewImage
        )
        // Unregistered expired card with person null and isRegistered false. Its validTo ends
        // earlier than in the VALID fixtures, so the validity range shown ends before theirs.
        val expiredAdultNotRegistered   = AlnoRio(
            status = CardStatus.EXPIRED,
            ageGroup = AgeGroup.ADULT,
            person = null,
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2023",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = false, savings = 0.0, visited = 0, pendingInvite = null,
        )
        // CHILD counterpart of expiredAdultNotRegistered, with the same earlier validTo and no
        // person.
        val expiredYouthNotRegistered   = AlnoRio(
            status = CardStatus.EXPIRED,
            ageGroup = AgeGroup.CHILD,
            person = null,
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2023",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = false, savings = 0.0, visited = 0, pendingInvite = null,
        )
        // Expired card with person data but no picture arguments, so image and compressedBitmap
        // take the AlnoRio constructor defaults, as in persoAdultPicFalse. Status EXPIRED and the
        // earlier validTo are the only other changes from that fixture.
        val expiredPersoAdultPicFalse   = AlnoRio(
            status = CardStatus.EXPIRED,
            ageGroup = AgeGroup.ADULT,
            person = Person(
                gender = Salutation.MAN,
                firstName = "Jonas",
                lastName = "Beispiel-Huber",
                dateOfBirth = "01.03.1996",
                email = "jonas.beispiel@mail.example",
                address = Address(
                    street = "Street",
                    streetNumber = "1",
                    streetNumberSuffix = "",
                    zip = "1000",
                    city = "Wien",
                    country = CountryData.Austria
                )
            ),
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2023",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = true, savings = 0.0, visited = 0, pendingInvite = null,
        )
        // Youth variant of expiredPersoAdultPicFalse with ageGroup CHILD. Its validTo is the same
        // as in the VALID fixtures, not the earlier one the adult expired fixtures use.
        val expiredPersoYouthPicFalse   = AlnoRio(
            status = CardStatus.EXPIRED,
            ageGroup = AgeGroup.CHILD,
            person = Person(
                gender = Salutation.MAN,
                firstName = "Jonas",
                lastName = "Beispiel-Huber",
                dateOfBirth = "01.03.1996",
                email = "jonas.beispiel@mail.example",
                address = Address(
                    street = "Street",
                    streetNumber = "1",
                    streetNumberSuffix = "",
                    zip = "1000",
                    city = "Wien",
                    country = CountryData.Austria
                )
            ),
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2026",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = true, savings = 0.0, visited = 0, pendingInvite = null,
        )
        // Expired counterpart of the Pic: True case. It carries the same compressedBitmap, so only
        // status and registerdUntil differ.
        val expiredPersoAdultPicTrue    = AlnoRio(
            status = CardStatus.EXPIRED,
            ageGroup = AgeGroup.ADULT,
            person = Person(
                gender = Salutation.MAN,
                firstName = "Jonas",
                lastName = "Beispiel-Huber",
                dateOfBirth = "01.03.1996",
                email = "jonas.beispiel@mail.example",
                address = Address(
                    street = "Street",
                    streetNumber = "1",
                    streetNumberSuffix = "",
                    zip = "1000",
                    city = "Wien",
                    country = CountryData.Austria
                )
            ),
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2023",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = true, savings = 0.0, visited = 0, pendingInvite = null,
            image = "",
            compressedBitmap = PreviewQrCodeImageBase64.previewImage
        )
        // Youth variant of expiredPersoAdultPicTrue, with the same empty image and shared bitmap.
        // As in expiredPersoYouthPicFalse, its validTo matches the VALID fixtures.
        val expiredPersoYouthPicTrue    = AlnoRio(
            status = CardStatus.EXPIRED,
            ageGroup = AgeGroup.CHILD,
            person = Person(
                gender = Salutation.MAN,
                firstName = "Jonas",
                lastName = "Beispiel-Huber",
                dateOfBirth = "01.03.1996",
                email = "jonas.beispiel@mail.example",
                address = Address(
                    street = "Street",
                    streetNumber = "1",
                    streetNumberSuffix = "",
                    zip = "1000",
                    city = "Wien",
                    country = CountryData.Austria
                )
            ),
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2026",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = true, savings = 0.0, visited = 0, pendingInvite = null,
            image = "",
            compressedBitmap = PreviewQrCodeImageBase64.previewImage
        )
        // Valid card with a pending invite and no person data (person null, isRegistered false).
        // The invite is therefore the only thing that separates this fixture from
        // defaultAdultPicFalse. The PendingCardInvite id 99L is a fixed literal and is not tied to
        // the card's id of 0.
        val openInvitationAdult          = AlnoRio(
            status = CardStatus.VALID,
            ageGroup = AgeGroup.ADULT,
            person = null,
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2026",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = false, savings = 0.0, visited = 0,
            pendingInvite = PendingCardInvite(
                id = 99L,
                email = "lena.muster@mail.example"
            )
        )
        // CHILD version of the open-invitation case. It builds its own PendingCardInvite with the
        // same id and email instead of sharing the adult instance.
        val openInvitationChild         = AlnoRio(
            status = CardStatus.VALID,
            ageGroup = AgeGroup.CHILD,
            person = null,
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2026",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = false, savings = 0.0, visited = 0,
            pendingInvite = PendingCardInvite(
                id = 99L,
                email = "lena.muster@mail.example"
            )
        )
        // Baseline VALID card with no person, not registered, no invite and default picture
        // fields. Every other fixture can be read as this one with some fields changed.
        val defaultAdultPicFalse        = AlnoRio(
            status = CardStatus.VALID,
            ageGroup = AgeGroup.ADULT,
            person = null,
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2026",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = false, savings = 0.0, visited = 0, pendingInvite = null,
        )
        // CHILD baseline. disabledChild, blockedAfter48hChild and openInvitationChild differ from
        // it only in status or pendingInvite.
        val defaultYouthPicFalse        = AlnoRio(
            status = CardStatus.VALID,
            ageGroup = AgeGroup.CHILD,
            person = null,
            qrCode = PreviewQrCodeImageBase64.previewImageBase64,
            validFrom = "01.04.2021",
            validTo = "31.03.2026",
            cardNumber = 123456789,
            id = 0, order = 0, ticketName = "", isRegistered = false, savings = 0.0, visited = 0, pendingInvite = null,
        )
    }
}
