/*
 * Turns entity objects into rows for six tables. A single kind number selects both the INSERT text
 * and the matching parameter binder. getInsertSql supplies the statement, and bindRecord fills its
 * 1-based placeholders for one record in the same order as that statement's column list. Nested
 * and optional parts of an entity are flattened into prefixed columns. A missing part gets NULL in
 * every one of its columns, which is what the reader in ExcursionCardQuery checks to rebuild it as
 * null.
 */
package app.database.internal

import address.PlaceEntityDao
import app.entity.OpeningHoursEntity
import app.entity.PersonEntity
import com.norvilio.database.entities.ExcursionCategoryEntity
import com.norvilio.database.entities.ExcursionEntity
import com.norvilio.database.entities.ExcursionFeatureEntity
import com.norvilio.database.entities.AlnoRioEntity
import com.norvilio.database.entities.PendingCardInviteEntity
import com.norvilio.database.entities.relations.ExcursionCategoryCrossRef
import com.norvilio.database.entities.relations.ExcursionFeatureCrossRef
import sqlite.SqlStatement

/** Insert adapters for the excursion, category, feature, cross-reference and card tables, selected by [kind]. */
class EntityInsertAdapter(val kind: Int) : PlaceEntityDao<Any?>() {
    /**
     * Kinds 0 to 4 pick the excursion, categories, features, categoryCrossRef and featureCrossRef
     * tables. Every other value, negative ones included, falls to the card table. Category and
     * feature rows use INSERT OR IGNORE, so on a constraint conflict the existing row is kept and
     * the new one dropped. The other tables use INSERT OR REPLACE, which removes the clashing row
     * and writes the new one.
     */
    override fun getInsertSql(): String = when (kind) {
        // Thirty-six columns, bound as placeholders 1 to 36 in bindRecord. A column's position in
        // this list is the index its binder must use, so adding or moving a column needs the same
        // change in both places.
        0 -> "INSERT OR REPLACE INTO `excursion` (`description`,`id`,`lat`,`lng`,`slug`,`title`,`type`,`is_favorite`,`visited`,`uri`,`score`,`localTransportInfo`,`altText`,`copyright`,`mainImageId`,`imageUrl`,`thumbUrl1x`,`thumbUrl2x`,`cardUrl1x`,`cardUrl2x`,`mobileUrl`,`regionId`,`regionTitle`,`openingHoursDescription`,`city`,`street`,`streetNumber`,`zipCode`,`email`,`website`,`phone`,`name`,`adultsDescription`,`adults`,`young`,`youngDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR IGNORE INTO `categories` (`categoryId`,`title`,`idType`,`color`) VALUES (?,?,?,?)"
        2 -> "INSERT OR IGNORE INTO `features` (`featureId`,`title`,`idType`,`color`) VALUES (?,?,?,?)"
        3 -> "INSERT OR REPLACE INTO `categoryCrossRef` (`id`,`categoryId`) VALUES (?,?)"
        4 -> "INSERT OR REPLACE INTO `featureCrossRef` (`id`,`featureId`) VALUES (?,?)"
        else -> "INSERT OR REPLACE INTO `card` (`entryId`,`cardNumber`,`order`,`status`,`ticketName`,`validFrom`,`validTo`,`ageGroup`,`qrCode`,`image`,`isRegistered`,`savings`,`visited`,`adultCardUpgradeAt`,`person_gender`,`person_firstName`,`person_lastName`,`person_dateOfBirth`,`person_email`,`person_address_street`,`person_address_streetNumber`,`person_address_streetNumberSuffix`,`person_address_zip`,`person_address_city`,`person_address_countryCode`,`pending_invite_entryId`,`pending_invite_email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Casts record to the entity class implied by kind, so a null record or one of another class
     * makes the cast throw before anything is bound. Int fields are widened to Long and Booleans
     * are written as 1 or 0. Nullable fields go through an explicit branch so that each
     * placeholder gets either the value or NULL for this record.
     */
    override fun bindRecord(statement: SqlStatement, record: Any?) {
        when (kind) {
            0 -> {
                val entity = record as ExcursionEntity
                statement.bindText(1, entity.description)
                statement.bindLong(2, entity.excursionId.toLong())
                // This bindDouble takes the value before the index, the reverse of bindText and
                // bindLong. Latitude goes to placeholder 3 and longitude to 4.
                statement.bindDouble(entity.latitude, 3)
                statement.bindDouble(entity.longitude, 4)
                statement.bindText(5, entity.slug)
                statement.bindText(6, entity.title)
                statement.bindText(7, entity.type)
                // Stored as 1 for true and 0 for false; ExcursionCardQuery turns any non-zero
                // value back into true.
                statement.bindLong(8, if (entity.isFavorite) 1L else 0L)
                val _tmpVisited: Long? = entity.visited
                // The excursion's visited is a nullable Long, so an absent value is stored as SQL
                // NULL rather than 0.
                if (_tmpVisited == null) { statement.bindNull(9) } else { statement.bindLong(9, _tmpVisited) }
                val _tmpUri: String? = entity.uri
                if (_tmpUri == null) { statement.bindNull(10) } else { statement.bindText(10, _tmpUri) }
                statement.bindLong(11, entity.score.toLong())
                val _tmpLocalTransportInfo: String? = entity.localTransportInfo
                if (_tmpLocalTransportInfo == null) { statement.bindNull(12) } else { statement.bindText(12, _tmpLocalTransportInfo) }
                // The main image, region and contact parts are read without null checks and fill
                // columns 13 to 23 and 25 to 32.
                statement.bindText(13, entity.mainImage.altText)
                statement.bindText(14, entity.mainImage.copyright)
                statement.bindText(15, entity.mainImage.mainImageId)
                statement.bindText(16, entity.mainImage.imageUrl)
                statement.bindText(17, entity.mainImage.thumbUrl1x)
                statement.bindText(18, entity.mainImage.thumbUrl2x)
                statement.bindText(19, entity.mainImage.cardUrl1x)
                statement.bindText(20, entity.mainImage.cardUrl2x)
                statement.bindText(21, entity.mainImage.mobileUrl)
                statement.bindText(22, entity.region.regionId)
                statement.bindText(23, entity.region.regionTitle)
                // Opening hours are an optional nested object with a single column. A missing
                // object stores NULL in column 24, and the reader returns null opening hours
                // exactly when that column is NULL.
                val _tmpOpeningHours: OpeningHoursEntity? = entity.openingHours
                if (_tmpOpeningHours != null) {
                    statement.bindText(24, _tmpOpeningHours.openingHoursDescription)
                } else {
                    statement.bindNull(24)
                }
                statement.bindText(25, entity.contact.city)
                statement.bindText(26, entity.contact.street)
                statement.bindText(27, entity.contact.streetNumber)
                // zipCode is an Int, widened to Long for the integer column.
                statement.bindLong(28, entity.contact.zipCode.toLong())
                statement.bindText(29, entity.contact.email)
                statement.bindText(30, entity.contact.website)
                statement.bindText(31, entity.contact.phone)
                statement.bindText(32, entity.contact.name)
                val _tmpAdultsDescription: String? = entity.priceInformation.adultsDescription
                if (_tmpAdultsDescription == null) { statement.bindNull(33) } else { statement.bindText(33, _tmpAdultsDescription) }
                // The adult and young prices are Doubles bound to 34 and 35 with the value-first
                // bindDouble, while their descriptions on either side may be NULL.
                statement.bindDouble(entity.priceInformation.adults, 34)
                statement.bindDouble(entity.priceInformation.young, 35)
                val _tmpYoungDescription: String? = entity.priceInformation.youngDescription
                if (_tmpYoungDescription == null) { statement.bindNull(36) } else { statement.bindText(36, _tmpYoungDescription) }
            }
            1 -> {
                val entity = record as ExcursionCategoryEntity
                statement.bindLong(1, entity.categoryId.toLong())
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.idType)
                statement.bindText(4, entity.color)
            }
            2 -> {
                val entity = record as ExcursionFeatureEntity
                statement.bindLong(1, entity.featureId.toLong())
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.idType)
                statement.bindText(4, entity.color)
            }
            3 -> {
                val entity = record as ExcursionCategoryCrossRef
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.categoryId.toLong())
            }
            4 -> {
                val entity = record as ExcursionFeatureCrossRef
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.featureId.toLong())
            }
            else -> {
                // Card rows span 27 placeholders. The card's own fields take 1 to 14, the optional
                // person and its address take 15 to 25, and the optional pending invite takes 26
                // and 27.
                val entity = record as AlnoRioEntity
                statement.bindLong(1, entity.entryId.toLong())
                statement.bindLong(2, entity.cardNumber)
                statement.bindLong(3, entity.order.toLong())
                statement.bindText(4, entity.status)
                statement.bindText(5, entity.ticketName)
                val _tmpValidFrom: String? = entity.validFrom
                if (_tmpValidFrom == null) { statement.bindNull(6) } else { statement.bindText(6, _tmpValidFrom) }
                val _tmpValidTo: String? = entity.validTo
                if (_tmpValidTo == null) { statement.bindNull(7) } else { statement.bindText(7, _tmpValidTo) }
                statement.bindText(8, entity.ageGroup)
                statement.bindText(9, entity.qrCode)
                val _tmpImage: String? = entity.image
                if (_tmpImage == null) { statement.bindNull(10) } else { statement.bindText(10, _tmpImage) }
                // isRegistered is written as 1 or 0; savings follows with the value-first
                // bindDouble at index 12.
                statement.bindLong(11, if (entity.isRegistered) 1L else 0L)
                statement.bindDouble(entity.savings, 12)
                statement.bindLong(13, entity.visited.toLong())
                val _tmpAdultCardUpgradeAt: String? = entity.adultCardUpgradeAt
                if (_tmpAdultCardUpgradeAt == null) { statement.bindNull(14) } else { statement.bindText(14, _tmpAdultCardUpgradeAt) }
                // A null person binds NULL to all eleven person and address columns. The reader
                // returns a null person only when every one of those columns is NULL, so writing
                // NULL to all of them is what keeps a missing person missing after a round trip.
                val _tmpPerson: PersonEntity? = entity.person
                if (_tmpPerson != null) {
                    val _tmpGender: String? = _tmpPerson.gender
                    // Gender and email are the only nullable person fields; the name, birth date
                    // and all six address fields are bound as text directly.
                    if (_tmpGender == null) { statement.bindNull(15) } else { statement.bindText(15, _tmpGender) }
                    statement.bindText(16, _tmpPerson.firstName)
                    statement.bindText(17, _tmpPerson.lastName)
                    statement.bindText(18, _tmpPerson.dateOfBirth)
                    val _tmpEmail: String? = _tmpPerson.email
                    if (_tmpEmail == null) { statement.bindNull(19) } else { statement.bindText(19, _tmpEmail) }
                    statement.bindText(20, _tmpPerson.address.street)
                    statement.bindText(21, _tmpPerson.address.streetNumber)
                    statement.bindText(22, _tmpPerson.address.streetNumberSuffix)
                    statement.bindText(23, _tmpPerson.address.zip)
                    statement.bindText(24, _tmpPerson.address.city)
                    statement.bindText(25, _tmpPerson.address.countryCode)
                } else {
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                    statement.bindNull(18)
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                }
                // A present invite binds its Long entryId and its email. An absent one writes NULL
                // to both columns, which the reader treats as no invite only when both are NULL.
                val _tmpPendingInvite: PendingCardInviteEntity? = entity.pendingInvite
                if (_tmpPendingInvite != null) {
                    statement.bindLong(26, _tmpPendingInvite.entryId)
                    statement.bindText(27, _tmpPendingInvite.email)
                } else {
                    statement.bindNull(26)
                    statement.bindNull(27)
                }
            }
        }
    }

}
