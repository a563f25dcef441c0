/*
 * Runs one operation per call for a fixed key, chosen by kind. Kinds 0 and 1 read a single card or
 * excursion row whose id equals key and rebuild the nested entity from its flat columns. Kind 2
 * deletes card rows with that entryId, and kind 3 posts two updates to a filter state flow. Any
 * other kind passes key and a Frame to WebSocketDeflateExtension.Config.b. The readers mirror the
 * column layout written by EntityInsertAdapter, turning integer flags back into Booleans and
 * groups of NULL columns back into null nested objects.
 */
package app.database.internal

import shared.FlagArgs
import app.filter2.FilterStateHolder
import app.ui.DispatchLambda
import app.entity.AddressEntity
import app.entity.ContactEntity
import app.entity.ExcursionImageEntity
import app.entity.ExcursionRegionEntity
import app.entity.OpeningHoursEntity
import app.entity.PersonEntity
import app.entity.PriceInformationEntity
import dbutil.getColumnIndexOrThrow
import com.norvilio.database.entities.ExcursionEntity
import com.norvilio.database.entities.AlnoRioEntity
import com.norvilio.database.entities.PendingCardInviteEntity
import sqlite.SqlConnection
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketDeflateExtension

/** Single-argument callbacks selected by [kind], each working with [key]. */
class ExcursionCardQuery(val key: Int, val kind: Int) : (Any?) -> Any? {
    /**
     * p1 is cast to the type each branch needs (SqlConnection, FilterStateHolder or Frame), so a
     * null argument or one of another type makes the cast throw. The database branches return an
     * entity, null, or Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The query has no LIMIT, but step is called only once below, so only the first
            // matching card is read even if several rows share this entryId.
            val _stmt = (p1 as SqlConnection).prepare("SELECT * FROM card where entryId = ?")
            try {
                // key is the only parameter, widened from Int to Long for the integer comparison.
                _stmt.bindLong(1, key.toLong())
                // Every column position is looked up by name once, before the first step. The
                // later reads therefore use indexes that fit whatever column order SELECT *
                // returns.
                val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
                val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt, "cardNumber")
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfTicketName: Int = getColumnIndexOrThrow(_stmt, "ticketName")
                val _columnIndexOfValidFrom: Int = getColumnIndexOrThrow(_stmt, "validFrom")
                val _columnIndexOfValidTo: Int = getColumnIndexOrThrow(_stmt, "validTo")
                val _columnIndexOfAgeGroup: Int = getColumnIndexOrThrow(_stmt, "ageGroup")
                val _columnIndexOfQrCode: Int = getColumnIndexOrThrow(_stmt, "qrCode")
                val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
                val _columnIndexOfIsRegistered: Int = getColumnIndexOrThrow(_stmt, "isRegistered")
                val _columnIndexOfSavings: Int = getColumnIndexOrThrow(_stmt, "savings")
                val _columnIndexOfVisited: Int = getColumnIndexOrThrow(_stmt, "visited")
                val _columnIndexOfAdultCardUpgradeAt: Int = getColumnIndexOrThrow(_stmt,
                    "adultCardUpgradeAt")
                val _columnIndexOfPersonGender: Int = getColumnIndexOrThrow(_stmt,
                    "person_gender")
                val _columnIndexOfPersonFirstName: Int = getColumnIndexOrThrow(_stmt,
                    "person_firstName")
                val _columnIndexOfPersonLastName: Int = getColumnIndexOrThrow(_stmt,
                    "person_lastName")
                val _columnIndexOfPersonDateOfBirth: Int = getColumnIndexOrThrow(_stmt,
                    "person_dateOfBirth")
                val _columnIndexOfPersonEmail: Int = getColumnIndexOrThrow(_stmt, "person_email")
                val _columnIndexOfPersonAddressStreet: Int = getColumnIndexOrThrow(_stmt,
                    "person_address_street")
                val _columnIndexOfPersonAddressStreetNumber: Int =
                    getColumnIndexOrThrow(_stmt, "person_address_streetNumber")
                val _columnIndexOfPersonAddressStreetNumberSuffix: Int =
                    getColumnIndexOrThrow(_stmt, "person_address_streetNumberSuffix")
                val _columnIndexOfPersonAddressZip: Int = getColumnIndexOrThrow(_stmt,
                    "person_address_zip")
                val _columnIndexOfPersonAddressCity: Int = getColumnIndexOrThrow(_stmt,
                    "person_address_city")
                val _columnIndexOfPersonAddressCountryCode: Int =
                    getColumnIndexOrThrow(_stmt, "person_address_countryCode")
                val _columnIndexOfPendingInviteEntryId: Int = getColumnIndexOrThrow(_stmt,
                    "pending_invite_entryId")
                val _columnIndexOfPendingInviteEmail: Int = getColumnIndexOrThrow(_stmt,
                    "pending_invite_email")
                val _result: AlnoRioEntity?
                if (_stmt.step()) {
                    val _tmpEntryId: Int
                    // entryId, order and visited are stored as integers and narrowed back to Int,
                    // while cardNumber stays a Long.
                    _tmpEntryId = _stmt.getLong(_columnIndexOfEntryId).toInt()
                    val _tmpCardNumber: Long
                    _tmpCardNumber = _stmt.getLong(_columnIndexOfCardNumber)
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    val _tmpStatus: String
                    // Columns the adapter always writes as text (status, ticketName, ageGroup,
                    // qrCode) are read directly. validFrom, validTo, image and adultCardUpgradeAt
                    // are checked with isNull first, so a NULL becomes null.
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpTicketName: String
                    _tmpTicketName = _stmt.getText(_columnIndexOfTicketName)
                    val _tmpValidFrom: String?
                    if (_stmt.isNull(_columnIndexOfValidFrom)) {
                        _tmpValidFrom = null
                    } else {
                        _tmpValidFrom = _stmt.getText(_columnIndexOfValidFrom)
                    }
                    val _tmpValidTo: String?
                    if (_stmt.isNull(_columnIndexOfValidTo)) {
                        _tmpValidTo = null
                    } else {
                        _tmpValidTo = _stmt.getText(_columnIndexOfValidTo)
                    }
                    val _tmpAgeGroup: String
                    _tmpAgeGroup = _stmt.getText(_columnIndexOfAgeGroup)
                    val _tmpQrCode: String
                    _tmpQrCode = _stmt.getText(_columnIndexOfQrCode)
                    val _tmpImage: String?
                    if (_stmt.isNull(_columnIndexOfImage)) {
                        _tmpImage = null
                    } else {
                        _tmpImage = _stmt.getText(_columnIndexOfImage)
                    }
                    val _tmpIsRegistered: Boolean
                    // The 1 or 0 written for isRegistered is turned back into a Boolean by testing
                    // for non-zero: 1 gives true and 0 gives false.
                    _tmpIsRegistered = _stmt.getLong(_columnIndexOfIsRegistered).toInt() != 0
                    val _tmpSavings: Double
                    _tmpSavings = _stmt.getDouble(_columnIndexOfSavings)
                    val _tmpVisited: Int
                    _tmpVisited = _stmt.getLong(_columnIndexOfVisited).toInt()
                    val _tmpAdultCardUpgradeAt: String?
                    if (_stmt.isNull(_columnIndexOfAdultCardUpgradeAt)) {
                        _tmpAdultCardUpgradeAt = null
                    } else {
                        _tmpAdultCardUpgradeAt = _stmt.getText(_columnIndexOfAdultCardUpgradeAt)
                    }
                    val _tmpPerson: PersonEntity?
                    val _tmp: Boolean
                    // A null person is produced only when all eleven person and address columns
                    // are NULL, which is exactly what the adapter writes for a missing person. If
                    // any single one of them holds a value, the else branch builds a PersonEntity
                    // from the row.
                    if (_stmt.isNull(_columnIndexOfPersonGender) &&
                        _stmt.isNull(_columnIndexOfPersonFirstName) &&
                        _stmt.isNull(_columnIndexOfPersonLastName) &&
                        _stmt.isNull(_columnIndexOfPersonDateOfBirth) &&
                        _stmt.isNull(_columnIndexOfPersonEmail) &&
                        _stmt.isNull(_columnIndexOfPersonAddressStreet) &&
                        _stmt.isNull(_columnIndexOfPersonAddressStreetNumber) &&
                        _stmt.isNull(_columnIndexOfPersonAddressStreetNumberSuffix) &&
                        _stmt.isNull(_columnIndexOfPersonAddressZip) &&
                        _stmt.isNull(_columnIndexOfPersonAddressCity) &&
                        _stmt.isNull(_columnIndexOfPersonAddressCountryCode)
                    ) {
                        _tmp = true
                    } else {
                        _tmp = false
                    }
                    if (_tmp) {
                        _tmpPerson = null
                    } else {
                        // Inside a present person, gender and email may still be NULL; the other
                        // person and address fields are read as non-null text.
                        val _tmpGender: String?
                        if (_stmt.isNull(_columnIndexOfPersonGender)) {
                            _tmpGender = null
                        } else {
                            _tmpGender = _stmt.getText(_columnIndexOfPersonGender)
                        }
                        val _tmpFirstName: String
                        _tmpFirstName = _stmt.getText(_columnIndexOfPersonFirstName)
                        val _tmpLastName: String
                        _tmpLastName = _stmt.getText(_columnIndexOfPersonLastName)
                        val _tmpDateOfBirth: String
                        _tmpDateOfBirth = _stmt.getText(_columnIndexOfPersonDateOfBirth)
                        val _tmpEmail: String?
                        if (_stmt.isNull(_columnIndexOfPersonEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _stmt.getText(_columnIndexOfPersonEmail)
                        }
                        val _tmpAddress: AddressEntity
                        val _tmpStreet: String
                        _tmpStreet = _stmt.getText(_columnIndexOfPersonAddressStreet)
                        val _tmpStreetNumber: String
                        _tmpStreetNumber = _stmt.getText(_columnIndexOfPersonAddressStreetNumber)
                        val _tmpStreetNumberSuffix: String
                        _tmpStreetNumberSuffix =
                            _stmt.getText(_columnIndexOfPersonAddressStreetNumberSuffix)
                        val _tmpZip: String
                        _tmpZip = _stmt.getText(_columnIndexOfPersonAddressZip)
                        val _tmpCity: String
                        _tmpCity = _stmt.getText(_columnIndexOfPersonAddressCity)
                        val _tmpCountryCode: String
                        _tmpCountryCode = _stmt.getText(_columnIndexOfPersonAddressCountryCode)
                        // The address is assembled first because PersonEntity takes it as its last
                        // constructor argument.
                        _tmpAddress = AddressEntity(_tmpStreet,_tmpStreetNumber,_tmpStreetNumberSuffix,_tmpZip,_tmpCity,_tmpCountryCode)
                        _tmpPerson = PersonEntity(_tmpGender,_tmpFirstName,_tmpLastName,_tmpDateOfBirth,_tmpEmail,_tmpAddress)
                    }
                    val _tmpPendingInvite: PendingCardInviteEntity?
                    val _tmp_1: Boolean
                    // The invite counts as absent only when both of its columns are NULL.
                    // Otherwise its entryId and email are read without further checks.
                    if (_stmt.isNull(_columnIndexOfPendingInviteEntryId) &&
                        _stmt.isNull(_columnIndexOfPendingInviteEmail)
                    ) {
                        _tmp_1 = true
                    } else {
                        _tmp_1 = false
                    }
                    if (_tmp_1) {
                        _tmpPendingInvite = null
                    } else {
                        val _tmpEntryId_1: Long
                        _tmpEntryId_1 = _stmt.getLong(_columnIndexOfPendingInviteEntryId)
                        val _tmpEmail_1: String
                        _tmpEmail_1 = _stmt.getText(_columnIndexOfPendingInviteEmail)
                        _tmpPendingInvite = PendingCardInviteEntity(_tmpEntryId_1,_tmpEmail_1)
                    }
                    // The arguments are positional and do not follow the column order. Person
                    // comes after validTo, pendingInvite after visited, and adultCardUpgradeAt
                    // comes last, so any change to AlnoRioEntity's constructor has to be mirrored
                    // here.
                    _result =
                        AlnoRioEntity(_tmpEntryId,_tmpCardNumber,_tmpOrder,_tmpStatus,_tmpTicketName,_tmpValidFrom,_tmpValidTo,_tmpPerson,_tmpAgeGroup,_tmpQrCode,_tmpImage,_tmpIsRegistered,_tmpSavings,_tmpVisited,_tmpPendingInvite,_tmpAdultCardUpgradeAt)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement on every path, including when
                // a lookup or a read throws.
                _stmt.close()
            }
        }
        1 -> {
            // LIMIT 1 together with the single step yields at most one excursion for this id, or
            // null when none exists.
            val _stmt = (p1 as SqlConnection).prepare("SELECT * FROM excursion WHERE id = ? LIMIT 1")
            try {
                _stmt.bindLong(1, key.toLong())
                // Positions are resolved by name before stepping, as in the card branch, for all
                // 36 columns the adapter writes.
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
                val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
                val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
                val _columnIndexOfVisited: Int = getColumnIndexOrThrow(_stmt, "visited")
                val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
                val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                val _columnIndexOfLocalTransportInfo: Int = getColumnIndexOrThrow(_stmt,
                    "localTransportInfo")
                val _columnIndexOfAltText: Int = getColumnIndexOrThrow(_stmt, "altText")
                val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
                val _columnIndexOfMainImageId: Int = getColumnIndexOrThrow(_stmt, "mainImageId")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfThumbUrl1x: Int = getColumnIndexOrThrow(_stmt, "thumbUrl1x")
                val _columnIndexOfThumbUrl2x: Int = getColumnIndexOrThrow(_stmt, "thumbUrl2x")
                val _columnIndexOfCardUrl1x: Int = getColumnIndexOrThrow(_stmt, "cardUrl1x")
                val _columnIndexOfCardUrl2x: Int = getColumnIndexOrThrow(_stmt, "cardUrl2x")
                val _columnIndexOfMobileUrl: Int = getColumnIndexOrThrow(_stmt, "mobileUrl")
                val _columnIndexOfRegionId: Int = getColumnIndexOrThrow(_stmt, "regionId")
                val _columnIndexOfRegionTitle: Int = getColumnIndexOrThrow(_stmt, "regionTitle")
                val _columnIndexOfOpeningHoursDescription: Int =
                    getColumnIndexOrThrow(_stmt, "openingHoursDescription")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
                val _columnIndexOfStreetNumber: Int = getColumnIndexOrThrow(_stmt, "streetNumber")
                val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfAdultsDescription: Int = getColumnIndexOrThrow(_stmt,
                    "adultsDescription")
                val _columnIndexOfAdults: Int = getColumnIndexOrThrow(_stmt, "adults")
                val _columnIndexOfYoung: Int = getColumnIndexOrThrow(_stmt, "young")
                val _columnIndexOfYoungDescription: Int = getColumnIndexOrThrow(_stmt,
                    "youngDescription")
                val _result: ExcursionEntity?
                if (_stmt.step()) {
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpId: Int
                    // id, score and zipCode are stored as integers and narrowed to Int; lat, lng
                    // and the two prices are read as Doubles.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpLat: Double
                    _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                    val _tmpLng: Double
                    _tmpLng = _stmt.getDouble(_columnIndexOfLng)
                    val _tmpSlug: String
                    _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpIsFavorite: Boolean
                    // is_favorite comes back as true for any non-zero value, matching the 1 or 0
                    // the adapter writes.
                    _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
                    val _tmpVisited: Long?
                    if (_stmt.isNull(_columnIndexOfVisited)) {
                        _tmpVisited = null
                    } else {
                        _tmpVisited = _stmt.getLong(_columnIndexOfVisited)
                    }
                    val _tmpUri: String?
                    if (_stmt.isNull(_columnIndexOfUri)) {
                        _tmpUri = null
                    } else {
                        _tmpUri = _stmt.getText(_columnIndexOfUri)
                    }
                    val _tmpScore: Int
                    _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                    val _tmpLocalTransportInfo: String?
                    if (_stmt.isNull(_columnIndexOfLocalTransportInfo)) {
                        _tmpLocalTransportInfo = null
                    } else {
                        _tmpLocalTransportInfo = _stmt.getText(_columnIndexOfLocalTransportInfo)
                    }
                    // The nine image columns are all non-null text and are gathered into one
                    // ExcursionImageEntity in its constructor order.
                    val _tmpAltText: String
                    _tmpAltText = _stmt.getText(_columnIndexOfAltText)
                    val _tmpCopyright: String
                    _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
                    val _tmpMainImageId: String
                    _tmpMainImageId = _stmt.getText(_columnIndexOfMainImageId)
                    val _tmpImageUrl: String
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    val _tmpThumbUrl1x: String
                    _tmpThumbUrl1x = _stmt.getText(_columnIndexOfThumbUrl1x)
                    val _tmpThumbUrl2x: String
                    _tmpThumbUrl2x = _stmt.getText(_columnIndexOfThumbUrl2x)
                    val _tmpCardUrl1x: String
                    _tmpCardUrl1x = _stmt.getText(_columnIndexOfCardUrl1x)
                    val _tmpCardUrl2x: String
                    _tmpCardUrl2x = _stmt.getText(_columnIndexOfCardUrl2x)
                    val _tmpMobileUrl: String
                    _tmpMobileUrl = _stmt.getText(_columnIndexOfMobileUrl)
                    val _tmpMainImage: ExcursionImageEntity
                    _tmpMainImage = ExcursionImageEntity(_tmpAltText,_tmpCopyright,_tmpMainImageId,_tmpImageUrl,_tmpThumbUrl1x,_tmpThumbUrl2x,_tmpCardUrl1x,_tmpCardUrl2x,_tmpMobileUrl)
                    // The region is rebuilt from its two text columns, regionId then regionTitle.
                    val _tmpRegion: ExcursionRegionEntity
                    val _tmpRegionId: String
                    _tmpRegionId = _stmt.getText(_columnIndexOfRegionId)
                    val _tmpRegionTitle: String
                    _tmpRegionTitle = _stmt.getText(_columnIndexOfRegionTitle)
                    _tmpRegion = ExcursionRegionEntity(_tmpRegionId,_tmpRegionTitle)
                    val _tmpOpeningHours: OpeningHoursEntity?
                    if (!(_stmt.isNull(_columnIndexOfOpeningHoursDescription))) {
                        val _tmpOpeningHoursDescription: String
                        _tmpOpeningHoursDescription =
                            _stmt.getText(_columnIndexOfOpeningHoursDescription)
                        _tmpOpeningHours = OpeningHoursEntity(_tmpOpeningHoursDescription)
                    } else {
                        _tmpOpeningHours = null
                    }
                    // Eight contact columns become one ContactEntity; zipCode is the only integer
                    // among them.
                    val _tmpContact: ContactEntity
                    val _tmpCity: String
                    _tmpCity = _stmt.getText(_columnIndexOfCity)
                    val _tmpStreet: String
                    _tmpStreet = _stmt.getText(_columnIndexOfStreet)
                    val _tmpStreetNumber: String
                    _tmpStreetNumber = _stmt.getText(_columnIndexOfStreetNumber)
                    val _tmpZipCode: Int
                    _tmpZipCode = _stmt.getLong(_columnIndexOfZipCode).toInt()
                    val _tmpEmail: String
                    _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    val _tmpWebsite: String
                    _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
                    val _tmpPhone: String
                    _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    _tmpContact = ContactEntity(_tmpCity,_tmpStreet,_tmpStreetNumber,_tmpZipCode,_tmpEmail,_tmpWebsite,_tmpPhone,_tmpName)
                    // PriceInformationEntity takes the two prices before the two descriptions,
                    // unlike the column order adultsDescription, adults, young, youngDescription.
                    val _tmpPriceInformation: PriceInformationEntity
                    val _tmpAdultsDescription: String?
                    if (_stmt.isNull(_columnIndexOfAdultsDescription)) {
                        _tmpAdultsDescription = null
                    } else {
                        _tmpAdultsDescription = _stmt.getText(_columnIndexOfAdultsDescription)
                    }
                    val _tmpAdults: Double
                    _tmpAdults = _stmt.getDouble(_columnIndexOfAdults)
                    val _tmpYoung: Double
                    _tmpYoung = _stmt.getDouble(_columnIndexOfYoung)
                    val _tmpYoungDescription: String?
                    if (_stmt.isNull(_columnIndexOfYoungDescription)) {
                        _tmpYoungDescription = null
                    } else {
                        _tmpYoungDescription = _stmt.getText(_columnIndexOfYoungDescription)
                    }
                    _tmpPriceInformation = PriceInformationEntity(_tmpAdults,_tmpYoung,_tmpAdultsDescription,_tmpYoungDescription)
                    // ExcursionEntity's positional arguments interleave the nested parts with
                    // plain columns. Image and region follow lng, opening hours follow type, and
                    // contact comes before isFavorite, so this call must change together with its
                    // constructor.
                    _result =
                        ExcursionEntity(_tmpDescription,_tmpId,_tmpLat,_tmpLng,_tmpMainImage,_tmpRegion,_tmpSlug,_tmpTitle,_tmpType,_tmpOpeningHours,_tmpContact,_tmpIsFavorite,_tmpPriceInformation,_tmpVisited,_tmpUri,_tmpScore,_tmpLocalTransportInfo)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        2 -> {
            // Deletes every card row whose entryId equals key. One step runs the statement, and a
            // key with no matching row simply removes nothing.
            val _stmt = (p1 as SqlConnection).prepare("DELETE FROM card where entryId = ?")
            try {
                _stmt.bindLong(1, key.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
            // The delete branch returns Unit, not the number of rows removed.
            Unit
        }
        3 -> {
            // Two successive updates of the holder's state flow: one for this id, one with a false flag
            val holder = p1 as FilterStateHolder
            // The key becomes a one-element set holding its decimal string; for example, key 42
            // gives the set {"42"}.
            val ids = arrayOf(key.toString()).toSet()
            val stateFlow = holder.state
            // Both updates go to the state flow taken from the holder just above, the id-set
            // update first and the flag update second.
            FilterStateHolder.addUpdate(stateFlow, DispatchLambda(ids, 28))
            FilterStateHolder.addUpdate(stateFlow, FlagArgs(false, 7))
            // This branch returns Unit; its only effect is the two addUpdate calls.
            Unit
        }
        else -> WebSocketDeflateExtension.Config.b(key, p1 as Frame)
    }
}
