/*
 * Implements the AlnoRioDao interface on a RoomDatabase by running SQL directly on a
 * SQLiteConnection. Adapter fields turn entities into bound INSERT OR REPLACE or DELETE
 * statements, and the suspend methods run them through performSuspending. Read methods prepare a
 * SELECT, look up column positions, and rebuild entities, including nested value objects stored as
 * flattened columns that read back as null only when all their columns are NULL. Reads that return
 * a parent with a list of related rows make two passes over one statement: collect parent keys
 * into a LongSparseArray of empty lists, reset, let a private fetch method fill those lists from a
 * junction-table join, then step again to pair each parent with its list. Apart from the adapters
 * and the database handle, nothing is kept between calls.
 */
package com.norvilio.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.norvilio.database.entities.AddressEntity
import com.norvilio.database.entities.AgendaEntity
import com.norvilio.database.entities.AgendaSummaryEntity
import com.norvilio.database.entities.ContactEntity
import com.norvilio.database.entities.DistanceAndDurationEntity
import com.norvilio.database.entities.DistanceToNextStageInfoEntity
import com.norvilio.database.entities.ExcursionCategoryEntity
import com.norvilio.database.entities.ExcursionEntity
import com.norvilio.database.entities.ExcursionFeatureEntity
import com.norvilio.database.entities.ExcursionImageEntity
import com.norvilio.database.entities.ExcursionRegionEntity
import com.norvilio.database.entities.JourneyEntity
import com.norvilio.database.entities.AlnoRioEntity
import com.norvilio.database.entities.OpeningHoursEntity
import com.norvilio.database.entities.PendingCardInviteEntity
import com.norvilio.database.entities.PersonEntity
import com.norvilio.database.entities.PersonalLocationEntity
import com.norvilio.database.entities.PriceInformationEntity
import com.norvilio.database.entities.StageEntity
import com.norvilio.database.entities.relations.AgendaStageCrossRef
import com.norvilio.database.entities.relations.AgendasWithStages
import com.norvilio.database.entities.relations.ExcursionCategoryCrossRef
import com.norvilio.database.entities.relations.ExcursionFeatureCrossRef
import com.norvilio.database.entities.relations.ExcursionWithCategoriesAndFeatures
import com.norvilio.database.entities.relations.JourneyAgendaCrossRef
import com.norvilio.database.entities.relations.JourneyWithAgendas

import kotlin.reflect.KClass

/**
 * Each public method wraps its work in its own performSuspending call, and no method here groups
 * several tables into one unit. A caller that clears and refills related tables, such as journeys,
 * agendas, stages and their cross references, must call the single-table methods one after another
 * in the order it needs. The unchecked-cast suppression covers the whole class.
 */
@Suppress("UNCHECKED_CAST")
public class AlnoRioDao_Impl(
  private val __db: RoomDatabase,
) : AlnoRioDao {
  /**
   * Writes an excursion and its embedded image, region, opening hours, contact and price objects
   * into one flat row of 35 columns. The column list in createQuery and the positions used in bind
   * must stay in step: a shifted index would store a value under the wrong column without any
   * error, since most of them are text. OR REPLACE means that a new row colliding with an existing
   * row on a uniqueness constraint replaces the old row instead of failing.
   */
  private val __insertAdapterOfExcursionEntity: EntityInsertAdapter<ExcursionEntity> = object :
      EntityInsertAdapter<ExcursionEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `excursion` (`description`,`id`,`lat`,`lng`,`slug`,`title`,`type`,`is_favorite`,`visited`,`uri`,`score`,`altText`,`copyright`,`mainImageId`,`imageUrl`,`thumbUrl1x`,`thumbUrl2x`,`cardUrl1x`,`cardUrl2x`,`mobileUrl`,`regionId`,`regionTitle`,`openingHoursDescription`,`city`,`street`,`streetNumber`,`zipCode`,`email`,`website`,`phone`,`name`,`adultsDescription`,`adults`,`young`,`youngDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Bind positions are 1-based and follow the order of the column list in createQuery. Nullable
    // scalar fields get bindNull instead of a value, so the readers can detect absence with
    // isNull. Non-null strings and numbers are bound directly with no conversion beyond widening.
    protected override fun bind(statement: SQLiteStatement, entity: ExcursionEntity) {
      statement.bindText(1, entity.description)
      statement.bindLong(2, entity.id.toLong())
      statement.bindDouble(3, entity.lat)
      statement.bindDouble(4, entity.lng)
      statement.bindText(5, entity.slug)
      statement.bindText(6, entity.title)
      statement.bindText(7, entity.type)
      // Booleans are stored as the integers 1 and 0. Every reader in this class turns them back
      // with a "not zero" test, so any nonzero value reads as true. A row holding 2 in is_favorite
      // comes back as a favourite, but getFavorites selects only rows equal to exactly 1.
      val _tmp: Int = if (entity.isFavorite) 1 else 0
      statement.bindLong(8, _tmp.toLong())
      // A null visited value is stored as SQL NULL, not as 0, so "never set" stays distinguishable
      // from a stored value of 0 when the row is read back.
      val _tmpVisited: Long? = entity.visited
      if (_tmpVisited == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpVisited)
      }
      val _tmpUri: String? = entity.uri
      if (_tmpUri == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpUri)
      }
      // Position 11 holds the score, an Int widened to a long. Positions 12 to 20 hold the
      // flattened image object in the same order as its constructor arguments used by the readers.
      statement.bindLong(11, entity.score.toLong())
      statement.bindText(12, entity.mainImage.altText)
      statement.bindText(13, entity.mainImage.copyright)
      statement.bindText(14, entity.mainImage.mainImageId)
      statement.bindText(15, entity.mainImage.imageUrl)
      statement.bindText(16, entity.mainImage.thumbUrl1x)
      statement.bindText(17, entity.mainImage.thumbUrl2x)
      statement.bindText(18, entity.mainImage.cardUrl1x)
      statement.bindText(19, entity.mainImage.cardUrl2x)
      statement.bindText(20, entity.mainImage.mobileUrl)
      // The region is two text columns with no null branch, so the region object itself must be
      // present on every excursion passed in. Readers build an ExcursionRegionEntity from these
      // two columns on every row.
      statement.bindText(21, entity.region.regionId)
      statement.bindText(22, entity.region.regionTitle)
      // Opening hours consist only of a description. A null object becomes one NULL column, and
      // the readers map a NULL description back to a null OpeningHoursEntity. An opening-hours
      // object therefore round-trips entirely through that single column.
      val _tmpOpeningHours: OpeningHoursEntity? = entity.openingHours
      if (_tmpOpeningHours == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmpOpeningHours.openingHoursDescription)
      }
      // The contact occupies positions 24 to 31. Its zipCode is an Int stored as an integer
      // column, unlike the card owner's address zip, which is stored as text.
      statement.bindText(24, entity.contact.city)
      statement.bindText(25, entity.contact.street)
      statement.bindText(26, entity.contact.streetNumber)
      statement.bindLong(27, entity.contact.zipCode.toLong())
      statement.bindText(28, entity.contact.email)
      statement.bindText(29, entity.contact.website)
      statement.bindText(30, entity.contact.phone)
      statement.bindText(31, entity.contact.name)
      // Of the price fields, only the two descriptions may be null; the adult and young prices are
      // doubles that are always bound. For example, adults = 12.5 is stored as the real value 12.5
      // and read back unchanged with getDouble.
      val _tmpAdultsDescription: String? = entity.priceInformation.adultsDescription
      if (_tmpAdultsDescription == null) {
        statement.bindNull(32)
      } else {
        statement.bindText(32, _tmpAdultsDescription)
      }
      statement.bindDouble(33, entity.priceInformation.adults)
      statement.bindDouble(34, entity.priceInformation.young)
      val _tmpYoungDescription: String? = entity.priceInformation.youngDescription
      if (_tmpYoungDescription == null) {
        statement.bindNull(35)
      } else {
        statement.bindText(35, _tmpYoungDescription)
      }
    }
  }

  /**
   * Writes one row per category. Passing a list to insert reuses this statement for every element,
   * and OR REPLACE lets a category written twice keep only its latest values.
   */
  private val __insertAdapterOfExcursionCategoryEntity: EntityInsertAdapter<ExcursionCategoryEntity>
      = object : EntityInsertAdapter<ExcursionCategoryEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `categories` (`categoryId`,`title`,`idType`,`color`,`showInCategorySelection`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ExcursionCategoryEntity) {
      statement.bindLong(1, entity.categoryId.toLong())
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.idType)
      statement.bindText(4, entity.color)
      // showInCategorySelection is stored as 1 or 0 and read back as true for any nonzero value,
      // like the other booleans.
      val _tmp: Int = if (entity.showInCategorySelection) 1 else 0
      statement.bindLong(5, _tmp.toLong())
    }
  }

  /**
   * Writes one row per feature with four columns. Unlike a category, a feature has no selection
   * flag.
   */
  private val __insertAdapterOfExcursionFeatureEntity: EntityInsertAdapter<ExcursionFeatureEntity> =
      object : EntityInsertAdapter<ExcursionFeatureEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `features` (`featureId`,`title`,`idType`,`color`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ExcursionFeatureEntity) {
      statement.bindLong(1, entity.featureId.toLong())
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.idType)
      statement.bindText(4, entity.color)
    }
  }

  /**
   * Each row links an excursion, through its id, to a category. This table is the junction that
   * the category relationship fetch joins on. For example, rows (7, 1) and (7, 3) make
   * getFavorites attach categories 1 and 3 to excursion 7, and an excursion with no rows here gets
   * an empty category list.
   */
  private val __insertAdapterOfExcursionCategoryCrossRef: EntityInsertAdapter<ExcursionCategoryCrossRef>
      = object : EntityInsertAdapter<ExcursionCategoryCrossRef>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `categoryCrossRef` (`id`,`categoryId`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ExcursionCategoryCrossRef) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.categoryId.toLong())
    }
  }

  /**
   * Links an excursion id to a feature id. The feature relationship fetch joins on this table in
   * the same way the category fetch joins on categoryCrossRef.
   */
  private val __insertAdapterOfExcursionFeatureCrossRef: EntityInsertAdapter<ExcursionFeatureCrossRef>
      = object : EntityInsertAdapter<ExcursionFeatureCrossRef>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `featureCrossRef` (`id`,`featureId`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ExcursionFeatureCrossRef) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.featureId.toLong())
    }
  }

  /**
   * Writes a card as one row of 27 columns. The owner (person_ columns, positions 15 to 25) and
   * the pending invite (pending_invite_ columns, positions 26 and 27) are flattened into the same
   * row. The prefixes keep their column names apart from the card's own entryId and the person's
   * email.
   */
  private val __insertAdapterOfAlnoRioEntity: EntityInsertAdapter<AlnoRioEntity> = object :
      EntityInsertAdapter<AlnoRioEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `card` (`entryId`,`cardNumber`,`order`,`status`,`ticketName`,`validFrom`,`validTo`,`ageGroup`,`qrCode`,`image`,`isRegistered`,`savings`,`visited`,`adultCardUpgradeAt`,`person_gender`,`person_firstName`,`person_lastName`,`person_dateOfBirth`,`person_email`,`person_address_street`,`person_address_streetNumber`,`person_address_streetNumberSuffix`,`person_address_zip`,`person_address_city`,`person_address_countryCode`,`pending_invite_entryId`,`pending_invite_email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AlnoRioEntity) {
      statement.bindLong(1, entity.entryId.toLong())
      // cardNumber is already a Long and is bound as it is, while entryId, order and visited are
      // Ints widened to long. Readers narrow them back with toInt.
      statement.bindLong(2, entity.cardNumber)
      statement.bindLong(3, entity.order.toLong())
      statement.bindText(4, entity.status)
      statement.bindText(5, entity.ticketName)
      val _tmpValidFrom: String? = entity.validFrom
      if (_tmpValidFrom == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpValidFrom)
      }
      val _tmpValidTo: String? = entity.validTo
      if (_tmpValidTo == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpValidTo)
      }
      statement.bindText(8, entity.ageGroup)
      statement.bindText(9, entity.qrCode)
      val _tmpImage: String? = entity.image
      if (_tmpImage == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpImage)
      }
      val _tmp: Int = if (entity.isRegistered) 1 else 0
      statement.bindLong(11, _tmp.toLong())
      statement.bindDouble(12, entity.savings)
      statement.bindLong(13, entity.visited.toLong())
      val _tmpAdultCardUpgradeAt: String? = entity.adultCardUpgradeAt
      if (_tmpAdultCardUpgradeAt == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpAdultCardUpgradeAt)
      }
      // A null person writes NULL into all eleven person columns. getCards and getCardById return
      // a null person only when all eleven columns are NULL. A person whose gender and email are
      // null still has a first name, last name, birth date and address, so it reads back as a
      // non-null person with just those two fields null.
      val _tmpPerson: PersonEntity? = entity.person
      if (_tmpPerson == null) {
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
      } else {
        val _tmpGender: String? = _tmpPerson.gender
        if (_tmpGender == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpGender)
        }
        statement.bindText(16, _tmpPerson.firstName)
        statement.bindText(17, _tmpPerson.lastName)
        statement.bindText(18, _tmpPerson.dateOfBirth)
        val _tmpEmail: String? = _tmpPerson.email
        if (_tmpEmail == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpEmail)
        }
        // The address fields are bound as text with no null branch, so an address is always
        // complete when a person is present. The zip is a String here, not a number.
        statement.bindText(20, _tmpPerson.address.street)
        statement.bindText(21, _tmpPerson.address.streetNumber)
        statement.bindText(22, _tmpPerson.address.streetNumberSuffix)
        statement.bindText(23, _tmpPerson.address.zip)
        statement.bindText(24, _tmpPerson.address.city)
        statement.bindText(25, _tmpPerson.address.countryCode)
      }
      // A missing invite writes two NULLs, and the readers treat the invite as absent only when
      // both columns are NULL. Because both invite fields are non-nullable, every stored invite
      // reads back as an object.
      val _tmpPendingInvite: PendingCardInviteEntity? = entity.pendingInvite
      if (_tmpPendingInvite == null) {
        statement.bindNull(26)
        statement.bindNull(27)
      } else {
        statement.bindLong(26, _tmpPendingInvite.entryId)
        statement.bindText(27, _tmpPendingInvite.email)
      }
    }
  }

  /**
   * Writes a journey. created and modified are bound as text exactly as given, and the optional
   * date is a Long that becomes NULL when absent.
   */
  private val __insertAdapterOfJourneyEntity: EntityInsertAdapter<JourneyEntity> = object :
      EntityInsertAdapter<JourneyEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `journey` (`journeyId`,`name`,`created`,`modified`,`date`,`transportationType`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: JourneyEntity) {
      statement.bindLong(1, entity.journeyId.toLong())
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.created)
      statement.bindText(4, entity.modified)
      val _tmpDate: Long? = entity.date
      if (_tmpDate == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpDate)
      }
      statement.bindText(6, entity.transportationType)
    }
  }

  /**
   * Each row links a journey to one agenda. The agenda relationship fetch joins on this table,
   * keyed by journeyId, to build the agenda list of each journey.
   */
  private val __insertAdapterOfJourneyAgendaCrossRef: EntityInsertAdapter<JourneyAgendaCrossRef> =
      object : EntityInsertAdapter<JourneyAgendaCrossRef>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `journeyAgendaCrossRef` (`journeyId`,`agendaId`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: JourneyAgendaCrossRef) {
      statement.bindLong(1, entity.journeyId.toLong())
      statement.bindLong(2, entity.agendaId.toLong())
    }
  }

  /**
   * Writes an agenda, with its optional summary flattened into positions 3 to 7 of the same row.
   */
  private val __insertAdapterOfAgendaEntity: EntityInsertAdapter<AgendaEntity> = object :
      EntityInsertAdapter<AgendaEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `agenda` (`agendaId`,`name`,`agendaName`,`agendaDate`,`moveTime`,`distance`,`totalTime`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AgendaEntity) {
      statement.bindLong(1, entity.agendaId.toLong())
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpName)
      }
      // A null summary writes five NULLs. The readers return a null summary only when all five
      // columns are NULL. Because moveTime, distance and totalTime are always bound when a summary
      // exists, every stored summary reads back as an object, even when its name and date are
      // null.
      val _tmpSummary: AgendaSummaryEntity? = entity.summary
      if (_tmpSummary == null) {
        statement.bindNull(3)
        statement.bindNull(4)
        statement.bindNull(5)
        statement.bindNull(6)
        statement.bindNull(7)
      } else {
        val _tmpAgendaName: String? = _tmpSummary.agendaName
        if (_tmpAgendaName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAgendaName)
        }
        val _tmpAgendaDate: Long? = _tmpSummary.agendaDate
        if (_tmpAgendaDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpAgendaDate)
        }
        statement.bindLong(5, _tmpSummary.moveTime.toLong())
        // distance is a Float widened to a double for storage and narrowed back with toFloat on
        // read. For example, 2.5f is stored as 2.5 and returns as 2.5f; values that a Float cannot
        // represent exactly come back as the nearest Float.
        statement.bindDouble(6, _tmpSummary.distance.toDouble())
        statement.bindLong(7, _tmpSummary.totalTime.toLong())
      }
    }
  }

  /**
   * Each row links an agenda to one stage. The stage relationship fetch joins on this table, keyed
   * by agendaId, to build the stage list of each agenda.
   */
  private val __insertAdapterOfAgendaStageCrossRef: EntityInsertAdapter<AgendaStageCrossRef> =
      object : EntityInsertAdapter<AgendaStageCrossRef>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `agendaStageCrossRef` (`agendaId`,`stageId`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AgendaStageCrossRef) {
      statement.bindLong(1, entity.agendaId.toLong())
      statement.bindLong(2, entity.stageId.toLong())
    }
  }

  /**
   * Writes a stage as one row of 47 columns: stageId and stageType, then a full copy of an
   * excursion (positions 3 to 37), a personal location (38 to 41) and distance data to the next
   * stage (42 to 47). The excursion is copied into the stage row, not referenced, so later writes
   * to the excursion table leave the copy stored in a stage unchanged.
   */
  private val __insertAdapterOfStageEntity: EntityInsertAdapter<StageEntity> = object :
      EntityInsertAdapter<StageEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `stage` (`stageId`,`stageType`,`description`,`id`,`lat`,`lng`,`slug`,`title`,`type`,`is_favorite`,`visited`,`uri`,`score`,`altText`,`copyright`,`mainImageId`,`imageUrl`,`thumbUrl1x`,`thumbUrl2x`,`cardUrl1x`,`cardUrl2x`,`mobileUrl`,`regionId`,`regionTitle`,`openingHoursDescription`,`city`,`street`,`streetNumber`,`zipCode`,`email`,`website`,`phone`,`name`,`adultsDescription`,`adults`,`young`,`youngDescription`,`personalLocationid`,`personalLocationname`,`personalLocationlat`,`personalLocationlng`,`nextStageDistanceInfocartype`,`nextStageDistanceInfocardistanceInKm`,`nextStageDistanceInfocardurationInMinutes`,`nextStageDistanceInfobicycletype`,`nextStageDistanceInfobicycledistanceInKm`,`nextStageDistanceInfobicycledurationInMinutes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: StageEntity) {
      statement.bindLong(1, entity.stageId.toLong())
      statement.bindText(2, entity.stageType)
      // A stage without an excursion binds NULL into all 35 excursion columns. getStages and the
      // stage fetch detect this case by checking that every one of those 35 columns is NULL.
      val _tmpExcursion: ExcursionEntity? = entity.excursion
      if (_tmpExcursion == null) {
        statement.bindNull(3)
        statement.bindNull(4)
        statement.bindNull(5)
        statement.bindNull(6)
        statement.bindNull(7)
        statement.bindNull(8)
        statement.bindNull(9)
        statement.bindNull(10)
        statement.bindNull(11)
        statement.bindNull(12)
        statement.bindNull(13)
        statement.bindNull(14)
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
        statement.bindNull(26)
        statement.bindNull(27)
        statement.bindNull(28)
        statement.bindNull(29)
        statement.bindNull(30)
        statement.bindNull(31)
        statement.bindNull(32)
        statement.bindNull(33)
        statement.bindNull(34)
        statement.bindNull(35)
        statement.bindNull(36)
        statement.bindNull(37)
      } else {
        // Same field order as the excursion adapter, shifted by two positions because of stageId
        // and stageType. For example, score goes to position 11 in the excursion table and to
        // position 13 here.
        statement.bindText(3, _tmpExcursion.description)
        statement.bindLong(4, _tmpExcursion.id.toLong())
        statement.bindDouble(5, _tmpExcursion.lat)
        statement.bindDouble(6, _tmpExcursion.lng)
        statement.bindText(7, _tmpExcursion.slug)
        statement.bindText(8, _tmpExcursion.title)
        statement.bindText(9, _tmpExcursion.type)
        val _tmp: Int = if (_tmpExcursion.isFavorite) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmpVisited: Long? = _tmpExcursion.visited
        if (_tmpVisited == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpVisited)
        }
        val _tmpUri: String? = _tmpExcursion.uri
        if (_tmpUri == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUri)
        }
        statement.bindLong(13, _tmpExcursion.score.toLong())
        statement.bindText(14, _tmpExcursion.mainImage.altText)
        statement.bindText(15, _tmpExcursion.mainImage.copyright)
        statement.bindText(16, _tmpExcursion.mainImage.mainImageId)
        statement.bindText(17, _tmpExcursion.mainImage.imageUrl)
        statement.bindText(18, _tmpExcursion.mainImage.thumbUrl1x)
        statement.bindText(19, _tmpExcursion.mainImage.thumbUrl2x)
        statement.bindText(20, _tmpExcursion.mainImage.cardUrl1x)
        statement.bindText(21, _tmpExcursion.mainImage.cardUrl2x)
        statement.bindText(22, _tmpExcursion.mainImage.mobileUrl)
        statement.bindText(23, _tmpExcursion.region.regionId)
        statement.bindText(24, _tmpExcursion.region.regionTitle)
        val _tmpOpeningHours: OpeningHoursEntity? = _tmpExcursion.openingHours
        if (_tmpOpeningHours == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpOpeningHours.openingHoursDescription)
        }
        statement.bindText(26, _tmpExcursion.contact.city)
        statement.bindText(27, _tmpExcursion.contact.street)
        statement.bindText(28, _tmpExcursion.contact.streetNumber)
        statement.bindLong(29, _tmpExcursion.contact.zipCode.toLong())
        statement.bindText(30, _tmpExcursion.contact.email)
        statement.bindText(31, _tmpExcursion.contact.website)
        statement.bindText(32, _tmpExcursion.contact.phone)
        statement.bindText(33, _tmpExcursion.contact.name)
        val _tmpAdultsDescription: String? = _tmpExcursion.priceInformation.adultsDescription
        if (_tmpAdultsDescription == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpAdultsDescription)
        }
        statement.bindDouble(35, _tmpExcursion.priceInformation.adults)
        statement.bindDouble(36, _tmpExcursion.priceInformation.young)
        val _tmpYoungDescription: String? = _tmpExcursion.priceInformation.youngDescription
        if (_tmpYoungDescription == null) {
          statement.bindNull(37)
        } else {
          statement.bindText(37, _tmpYoungDescription)
        }
      }
      // The personal location uses four prefixed columns. A null location writes four NULLs, which
      // the readers turn back into a null location.
      val _tmpPersonalLocation: PersonalLocationEntity? = entity.personalLocation
      if (_tmpPersonalLocation == null) {
        statement.bindNull(38)
        statement.bindNull(39)
        statement.bindNull(40)
        statement.bindNull(41)
      } else {
        statement.bindLong(38, _tmpPersonalLocation.id.toLong())
        statement.bindText(39, _tmpPersonalLocation.name)
        statement.bindDouble(40, _tmpPersonalLocation.lat)
        statement.bindDouble(41, _tmpPersonalLocation.lng)
      }
      // Two levels of optional data. A null info writes six NULLs, and within an info a null car
      // or bicycle writes its own three. The readers return a null info whenever all six are NULL,
      // so an info whose car and bicycle are both null is stored as six NULLs and comes back as a
      // null info instead of an info holding two nulls.
      val _tmpNextStageDistanceInfo: DistanceToNextStageInfoEntity? = entity.nextStageDistanceInfo
      if (_tmpNextStageDistanceInfo == null) {
        statement.bindNull(42)
        statement.bindNull(43)
        statement.bindNull(44)
        statement.bindNull(45)
        statement.bindNull(46)
        statement.bindNull(47)
      } else {
        val _tmpCar: DistanceAndDurationEntity? = _tmpNextStageDistanceInfo.car
        if (_tmpCar == null) {
          statement.bindNull(42)
          statement.bindNull(43)
          statement.bindNull(44)
        } else {
          statement.bindText(42, _tmpCar.type)
          // As with the agenda distance, the Float kilometres are widened to a double here and
          // narrowed with toFloat when read.
          statement.bindDouble(43, _tmpCar.distanceInKm.toDouble())
          statement.bindLong(44, _tmpCar.durationInMinutes.toLong())
        }
        val _tmpBicycle: DistanceAndDurationEntity? = _tmpNextStageDistanceInfo.bicycle
        if (_tmpBicycle == null) {
          statement.bindNull(45)
          statement.bindNull(46)
          statement.bindNull(47)
        } else {
          statement.bindText(45, _tmpBicycle.type)
          statement.bindDouble(46, _tmpBicycle.distanceInKm.toDouble())
          statement.bindLong(47, _tmpBicycle.durationInMinutes.toLong())
        }
      }
    }
  }

  /**
   * Deletes by id only; the other fields of the passed excursion are ignored. handle reports how
   * many rows it removed, but deleteExcursion discards that count. The statement touches only the
   * excursion table, not the category or feature cross references.
   */
  private val __deleteAdapterOfExcursionEntity: EntityDeleteOrUpdateAdapter<ExcursionEntity> =
      object : EntityDeleteOrUpdateAdapter<ExcursionEntity>() {
    protected override fun createQuery(): String =
        "DELETE FROM `excursion` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ExcursionEntity) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * Both columns must match, so deleting (7, 3) removes only the link between excursion 7 and
   * category 3 and leaves excursion 7's other category links in place.
   */
  private val __deleteAdapterOfExcursionCategoryCrossRef: EntityDeleteOrUpdateAdapter<ExcursionCategoryCrossRef>
      = object : EntityDeleteOrUpdateAdapter<ExcursionCategoryCrossRef>() {
    protected override fun createQuery(): String =
        "DELETE FROM `categoryCrossRef` WHERE `id` = ? AND `categoryId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ExcursionCategoryCrossRef) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.categoryId.toLong())
    }
  }

  /**
   * Removes one excursion–feature link, matched on both id and featureId, just as the category
   * cross-reference delete does.
   */
  private val __deleteAdapterOfExcursionFeatureCrossRef: EntityDeleteOrUpdateAdapter<ExcursionFeatureCrossRef>
      = object : EntityDeleteOrUpdateAdapter<ExcursionFeatureCrossRef>() {
    protected override fun createQuery(): String =
        "DELETE FROM `featureCrossRef` WHERE `id` = ? AND `featureId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ExcursionFeatureCrossRef) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.featureId.toLong())
    }
  }

  /**
   * performSuspending's first flag marks the work read-only and the second runs it in a
   * transaction, so every write here runs as a non-read-only transaction. The adapter prepares its
   * statement, binds the entity, steps it once and closes it.
   */
  public override suspend fun insertExcursion(excursion: ExcursionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExcursionEntity.insert(_connection, excursion)
  }

  /**
   * The whole list is written in one transaction: if one row fails, the exception ends the block
   * and the transaction is not committed, so none of the list is kept. An empty list writes
   * nothing.
   */
  public override suspend fun insertExcursionCategories(categories: List<ExcursionCategoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExcursionCategoryEntity.insert(_connection, categories)
  }

  /**
   * Like the category list insert, the statement is reused for each element, and a feature
   * repeated in the list leaves only its last occurrence.
   */
  public override suspend fun insertExcursionFeatures(features: List<ExcursionFeatureEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExcursionFeatureEntity.insert(_connection, features)
  }

  /**
   * Adds a single excursion–category link. Because of OR REPLACE, adding the same pair twice fails
   * only if no uniqueness constraint covers the pair; otherwise the row is simply replaced.
   */
  public override suspend fun insertExcursionCategoryCrossRef(crossRef: ExcursionCategoryCrossRef): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExcursionCategoryCrossRef.insert(_connection, crossRef)
  }

  public override suspend fun insertExcursionFeatureCrossRef(crossRef: ExcursionFeatureCrossRef): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExcursionFeatureCrossRef.insert(_connection, crossRef)
  }

  /**
   * Bulk counterpart of insertExcursion. Each excursion overwrites any conflicting existing row,
   * so calling it with the same data twice leaves the table as one call would.
   */
  public override suspend fun insertExcursions(excursions: List<ExcursionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExcursionEntity.insert(_connection, excursions)
  }

  /**
   * Stores one card with its owner and invite in a single row. Writing a card whose key already
   * exists replaces the whole row, including the flattened person and invite.
   */
  public override suspend fun insertCard(card: AlnoRioEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAlnoRioEntity.insert(_connection, card)
  }

  public override suspend fun insertJourney(journey: JourneyEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfJourneyEntity.insert(_connection, journey)
  }

  /**
   * Links one agenda to a journey. getJourneys and getJourneyById only see the agenda once this
   * row exists and the agenda row itself is present, because the fetch uses an inner join.
   */
  public override suspend fun insertJourneyAgendaCrossRef(crossRef: JourneyAgendaCrossRef): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfJourneyAgendaCrossRef.insert(_connection, crossRef)
  }

  /**
   * Writes all agendas in one transaction. An agenda that is not linked through
   * journeyAgendaCrossRef is stored but never appears in a journey's list.
   */
  public override suspend fun insertAgendas(agendas: List<AgendaEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAgendaEntity.insert(_connection, agendas)
  }

  /**
   * Links one stage to an agenda. Without this row the stage never appears in getAgendas or
   * getAgendasWithStagesById, even though getStages still returns it.
   */
  public override suspend fun insertAgendaStageCrossRef(crossRef: AgendaStageCrossRef): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAgendaStageCrossRef.insert(_connection, crossRef)
  }

  /**
   * All stages in the list go through one reused statement inside one transaction. Each stage
   * carries its own copy of its excursion data.
   */
  public override suspend fun insertStages(stage: List<StageEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStageEntity.insert(_connection, stage)
  }

  /**
   * An excursion with no matching row deletes nothing and raises no error.
   */
  public override suspend fun deleteExcursion(excursion: ExcursionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfExcursionEntity.handle(_connection, excursion)
  }

  public override suspend fun deleteExcursionCategoryCrossRef(crossRef: ExcursionCategoryCrossRef): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfExcursionCategoryCrossRef.handle(_connection, crossRef)
  }

  public override suspend fun deleteExcursionFeatureCrossRef(crossRef: ExcursionFeatureCrossRef): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfExcursionFeatureCrossRef.handle(_connection, crossRef)
  }

  /**
   * Returns every favourite excursion with its categories and features, using the two-pass scheme:
   * pass one collects the excursion ids, the relationship fetches fill one category list and one
   * feature list per id, and pass two builds the results. An excursion with no links comes back
   * with empty lists, never null.
   */
  public override suspend fun getFavorites(): List<ExcursionWithCategoriesAndFeatures> {
    // Matches only rows whose is_favorite equals exactly 1. Every row written through this class
    // stores 1 or 0, so it returns every favourite written here.
    val _sql: String = "SELECT * FROM excursion WHERE is_favorite = 1"
    // Read-only, but inside a transaction, so the excursion select and both junction queries read
    // the same snapshot; a write between them cannot leave a result that lists links to rows it
    // did not see.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name instead of assumed positions, so the order of SELECT *
        // does not matter. getColumnIndexOrThrow throws if a column is missing, which makes a
        // schema that lacks a column fail before any row is read.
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
        val _columnIndexOfAltText: Int = getColumnIndexOrThrow(_stmt, "altText")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfMainImageId: Int = getColumnIndexOrThrow(_stmt, "mainImageId")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfThumbUrl1x: Int = getColumnIndexOrThrow(_stmt, "thumbUrl1x")
        val _columnIndexOfThumbUrl2x: Int = getColumnIndexOrThrow(_stmt, "thumbUrl2x")
        val _columnIndexOfCardUrl1x: Int = getColumnIndexOrThrow(_stmt, "cardUrl1x")
        val _columnIndexOfCardUrl2x: Int = getColumnIndexOrThrow(_stmt, "cardUrl2x")
        val _columnIndexOfMobileUrl: Int = getColumnIndexOrThrow(_stmt, "mobileUrl")
        // regionId, regionTitle and openingHoursDescription get suffixed local names because their
        // short field names, id, title and description, are already used for excursion columns.
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "regionId")
        val _columnIndexOfTitle_1: Int = getColumnIndexOrThrow(_stmt, "regionTitle")
        val _columnIndexOfDescription_1: Int = getColumnIndexOrThrow(_stmt, "openingHoursDescription")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfStreetNumber: Int = getColumnIndexOrThrow(_stmt, "streetNumber")
        val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAdultsDescription: Int = getColumnIndexOrThrow(_stmt, "adultsDescription")
        val _columnIndexOfAdults: Int = getColumnIndexOrThrow(_stmt, "adults")
        val _columnIndexOfYoung: Int = getColumnIndexOrThrow(_stmt, "young")
        val _columnIndexOfYoungDescription: Int = getColumnIndexOrThrow(_stmt, "youngDescription")
        // Both maps are keyed by excursion id and hold one list per excursion. The relationship
        // fetches append into these same list objects, which are later handed to the result items.
        val _collectionCategories: LongSparseArray<MutableList<ExcursionCategoryEntity>> = LongSparseArray<MutableList<ExcursionCategoryEntity>>()
        val _collectionFeatures: LongSparseArray<MutableList<ExcursionFeatureEntity>> = LongSparseArray<MutableList<ExcursionFeatureEntity>>()
        // Pass one reads only the id of each row and creates an empty list for any key not seen
        // before, so a repeated id maps to one shared list.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionCategories.containsKey(_tmpKey)) {
            _collectionCategories.put(_tmpKey, ArrayList<ExcursionCategoryEntity>())
          }
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionFeatures.containsKey(_tmpKey_1)) {
            _collectionFeatures.put(_tmpKey_1, ArrayList<ExcursionFeatureEntity>())
          }
        }
        // reset rewinds the statement so that pass two steps through the same rows again. The
        // relationship fetches run between the two passes, on separate statements of the same
        // connection.
        _stmt.reset()
        __fetchRelationshipcategoriesAscomAlnoRioAndroidDatabaseEntitiesExcursionCategoryEntity(_connection, _collectionCategories)
        __fetchRelationshipfeaturesAscomAlnoRioAndroidDatabaseEntitiesExcursionFeatureEntity(_connection, _collectionFeatures)
        val _result: MutableList<ExcursionWithCategoriesAndFeatures> = mutableListOf()
        // Pass two rebuilds each excursion field by field, then attaches the lists the fetches
        // filled for its id.
        while (_stmt.step()) {
          val _item: ExcursionWithCategoriesAndFeatures
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLng: Double
          _tmpLng = _stmt.getDouble(_columnIndexOfLng)
          val _tmpImage: ExcursionImageEntity
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpRegion: ExcursionRegionEntity
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          // The stored integer is narrowed to Int and compared with zero, so 1 reads as true and 0
          // as false.
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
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
          val _tmpAltText: String?
          _tmpAltText = _stmt.getText(_columnIndexOfAltText)
          val _tmpCopyright: String?
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpMainImageId: String?
          _tmpMainImageId = _stmt.getText(_columnIndexOfMainImageId)
          val _tmpImageUrl: String?
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpThumbUrl1x: String?
          _tmpThumbUrl1x = _stmt.getText(_columnIndexOfThumbUrl1x)
          val _tmpThumbUrl2x: String?
          _tmpThumbUrl2x = _stmt.getText(_columnIndexOfThumbUrl2x)
          val _tmpCardUrl1x: String?
          _tmpCardUrl1x = _stmt.getText(_columnIndexOfCardUrl1x)
          val _tmpCardUrl2x: String?
          _tmpCardUrl2x = _stmt.getText(_columnIndexOfCardUrl2x)
          val _tmpMobileUrl: String?
          _tmpMobileUrl = _stmt.getText(_columnIndexOfMobileUrl)
          // The image is rebuilt from nine columns passed in the constructor's order.
          _tmpImage = ExcursionImageEntity(_tmpAltText,_tmpCopyright,_tmpMainImageId,_tmpImageUrl,_tmpThumbUrl1x,_tmpThumbUrl2x,_tmpCardUrl1x,_tmpCardUrl2x,_tmpMobileUrl)
          val _tmpId_1: String?
          _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
          val _tmpTitle_1: String?
          _tmpTitle_1 = _stmt.getText(_columnIndexOfTitle_1)
          _tmpRegion = ExcursionRegionEntity(_tmpId_1,_tmpTitle_1)
          // Opening hours are null exactly when their only column is NULL, matching how the
          // adapter writes a null opening-hours object.
          val _tmpOpeningHours: OpeningHoursEntity?
          if (_stmt.isNull(_columnIndexOfDescription_1)) {
            _tmpOpeningHours = null
          } else {
            val _tmpDescription_1: String?
            _tmpDescription_1 = _stmt.getText(_columnIndexOfDescription_1)
            _tmpOpeningHours = OpeningHoursEntity(_tmpDescription_1)
          }
          val _tmpCity: String?
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpStreet: String?
          _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          val _tmpStreetNumber: String?
          _tmpStreetNumber = _stmt.getText(_columnIndexOfStreetNumber)
          val _tmpZipCode: Int
          // getLong followed by toInt keeps only the low 32 bits. A stored 4294967297 would come
          // back as 1, so only values within Int range round-trip unchanged. The same applies to
          // every Int field read this way.
          _tmpZipCode = _stmt.getLong(_columnIndexOfZipCode).toInt()
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpContact: ContactEntity
          _tmpContact = ContactEntity(_tmpCity,_tmpStreet,_tmpStreetNumber,_tmpZipCode,_tmpEmail,_tmpWebsite,_tmpPhone,_tmpName)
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
          val _tmpPrices: PriceInformationEntity
          _tmpPrices = PriceInformationEntity(_tmpAdultsDescription,_tmpAdults,_tmpYoung,_tmpYoungDescription)
          // The ExcursionEntity constructor takes image and region right after lat and lng, and
          // isFavorite, prices, visited, uri and score at the end. This order differs from the
          // column order, so reordering constructor parameters requires matching changes in every
          // reader here.
          _item = ExcursionWithCategoriesAndFeatures(ExcursionEntity(_tmpDescription,_tmpId,_tmpLat,_tmpLng,_tmpImage,_tmpRegion,_tmpSlug,_tmpTitle,_tmpType,_tmpOpeningHours,_tmpContact,_tmpIsFavorite,_tmpPrices,_tmpVisited,_tmpUri,_tmpScore),run {
            // The id is read again to find this row's list. checkNotNull cannot fail here, because
            // pass one created a list for every id the statement returns.
            val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfId)
            val _tmpCategoriesCollection: MutableList<ExcursionCategoryEntity>? = _collectionCategories.get(_tmpKey_2)
            checkNotNull(_tmpCategoriesCollection) { "Required value was null." }
            _tmpCategoriesCollection
          },run {
            val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfId)
            val _tmpFeaturesCollection: MutableList<ExcursionFeatureEntity>? = _collectionFeatures.get(_tmpKey_3)
            checkNotNull(_tmpFeaturesCollection) { "Required value was null." }
            _tmpFeaturesCollection
          })
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the single excursion with the given id, without categories or features, or null when
   * no row matches.
   */
  public override suspend fun getExcursion(id: Int): ExcursionEntity? {
    // LIMIT 1 and a single step mean that at most one row is read, even if several rows matched.
    val _sql: String = "SELECT * FROM excursion WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int id is widened to long and bound to the only placeholder, at index 1.
        _stmt.bindLong(_argIndex, id.toLong())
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
        val _columnIndexOfAltText: Int = getColumnIndexOrThrow(_stmt, "altText")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfMainImageId: Int = getColumnIndexOrThrow(_stmt, "mainImageId")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfThumbUrl1x: Int = getColumnIndexOrThrow(_stmt, "thumbUrl1x")
        val _columnIndexOfThumbUrl2x: Int = getColumnIndexOrThrow(_stmt, "thumbUrl2x")
        val _columnIndexOfCardUrl1x: Int = getColumnIndexOrThrow(_stmt, "cardUrl1x")
        val _columnIndexOfCardUrl2x: Int = getColumnIndexOrThrow(_stmt, "cardUrl2x")
        val _columnIndexOfMobileUrl: Int = getColumnIndexOrThrow(_stmt, "mobileUrl")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "regionId")
        val _columnIndexOfTitle_1: Int = getColumnIndexOrThrow(_stmt, "regionTitle")
        val _columnIndexOfDescription_1: Int = getColumnIndexOrThrow(_stmt, "openingHoursDescription")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfStreetNumber: Int = getColumnIndexOrThrow(_stmt, "streetNumber")
        val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAdultsDescription: Int = getColumnIndexOrThrow(_stmt, "adultsDescription")
        val _columnIndexOfAdults: Int = getColumnIndexOrThrow(_stmt, "adults")
        val _columnIndexOfYoung: Int = getColumnIndexOrThrow(_stmt, "young")
        val _columnIndexOfYoungDescription: Int = getColumnIndexOrThrow(_stmt, "youngDescription")
        val _result: ExcursionEntity?
        if (_stmt.step()) {
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLat: Double
          _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLng: Double
          _tmpLng = _stmt.getDouble(_columnIndexOfLng)
          val _tmpImage: ExcursionImageEntity
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpRegion: ExcursionRegionEntity
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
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
          val _tmpAltText: String?
          _tmpAltText = _stmt.getText(_columnIndexOfAltText)
          val _tmpCopyright: String?
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpMainImageId: String?
          _tmpMainImageId = _stmt.getText(_columnIndexOfMainImageId)
          val _tmpImageUrl: String?
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpThumbUrl1x: String?
          _tmpThumbUrl1x = _stmt.getText(_columnIndexOfThumbUrl1x)
          val _tmpThumbUrl2x: String?
          _tmpThumbUrl2x = _stmt.getText(_columnIndexOfThumbUrl2x)
          val _tmpCardUrl1x: String?
          _tmpCardUrl1x = _stmt.getText(_columnIndexOfCardUrl1x)
          val _tmpCardUrl2x: String?
          _tmpCardUrl2x = _stmt.getText(_columnIndexOfCardUrl2x)
          val _tmpMobileUrl: String?
          _tmpMobileUrl = _stmt.getText(_columnIndexOfMobileUrl)
          _tmpImage = ExcursionImageEntity(_tmpAltText,_tmpCopyright,_tmpMainImageId,_tmpImageUrl,_tmpThumbUrl1x,_tmpThumbUrl2x,_tmpCardUrl1x,_tmpCardUrl2x,_tmpMobileUrl)
          val _tmpId_1: String?
          _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
          val _tmpTitle_1: String?
          _tmpTitle_1 = _stmt.getText(_columnIndexOfTitle_1)
          _tmpRegion = ExcursionRegionEntity(_tmpId_1,_tmpTitle_1)
          val _tmpOpeningHours: OpeningHoursEntity?
          if (_stmt.isNull(_columnIndexOfDescription_1)) {
            _tmpOpeningHours = null
          } else {
            val _tmpDescription_1: String?
            _tmpDescription_1 = _stmt.getText(_columnIndexOfDescription_1)
            _tmpOpeningHours = OpeningHoursEntity(_tmpDescription_1)
          }
          val _tmpCity: String?
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpStreet: String?
          _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          val _tmpStreetNumber: String?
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
          val _tmpContact: ContactEntity
          _tmpContact = ContactEntity(_tmpCity,_tmpStreet,_tmpStreetNumber,_tmpZipCode,_tmpEmail,_tmpWebsite,_tmpPhone,_tmpName)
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
          val _tmpPrices: PriceInformationEntity
          _tmpPrices = PriceInformationEntity(_tmpAdultsDescription,_tmpAdults,_tmpYoung,_tmpYoungDescription)
          _result = ExcursionEntity(_tmpDescription,_tmpId,_tmpLat,_tmpLng,_tmpImage,_tmpRegion,_tmpSlug,_tmpTitle,_tmpType,_tmpOpeningHours,_tmpContact,_tmpIsFavorite,_tmpPrices,_tmpVisited,_tmpUri,_tmpScore)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every feature row in the order SQLite yields them. It runs read-only and without a
   * transaction, since it issues only one query.
   */
  public override suspend fun getFeatures(): List<ExcursionFeatureEntity> {
    val _sql: String = "SELECT * from features"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfFeatureId: Int = getColumnIndexOrThrow(_stmt, "featureId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfIdType: Int = getColumnIndexOrThrow(_stmt, "idType")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _result: MutableList<ExcursionFeatureEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ExcursionFeatureEntity
          val _tmpFeatureId: Int
          _tmpFeatureId = _stmt.getLong(_columnIndexOfFeatureId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpIdType: String
          _tmpIdType = _stmt.getText(_columnIndexOfIdType)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          _item = ExcursionFeatureEntity(_tmpFeatureId,_tmpTitle,_tmpIdType,_tmpColor)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCategories(): List<ExcursionCategoryEntity> {
    // Returns every category row in the order SQLite yields them, with the selection flag decoded
    // from its integer.
    val _sql: String = "SELECT * from categories"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfIdType: Int = getColumnIndexOrThrow(_stmt, "idType")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfShowInCategorySelection: Int = getColumnIndexOrThrow(_stmt, "showInCategorySelection")
        val _result: MutableList<ExcursionCategoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ExcursionCategoryEntity
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpIdType: String
          _tmpIdType = _stmt.getText(_columnIndexOfIdType)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpShowInCategorySelection: Boolean
          val _tmp: Int
          // showInCategorySelection is decoded the same way as the other booleans: any nonzero
          // stored value becomes true.
          _tmp = _stmt.getLong(_columnIndexOfShowInCategorySelection).toInt()
          _tmpShowInCategorySelection = _tmp != 0
          _item = ExcursionCategoryEntity(_tmpCategoryId,_tmpTitle,_tmpIdType,_tmpColor,_tmpShowInCategorySelection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the raw excursion–category link rows with no joining; the relationship fetch reads the
   * same table when it attaches categories.
   */
  public override suspend fun getCategoryCrossRef(): List<ExcursionCategoryCrossRef> {
    val _sql: String = "SELECT * from categoryCrossRef"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _result: MutableList<ExcursionCategoryCrossRef> = mutableListOf()
        while (_stmt.step()) {
          val _item: ExcursionCategoryCrossRef
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          _item = ExcursionCategoryCrossRef(_tmpId,_tmpCategoryId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the raw excursion–feature link rows, one object per stored pair.
   */
  public override suspend fun getFeatureCrossRef(): List<ExcursionFeatureCrossRef> {
    val _sql: String = "SELECT * from featureCrossRef"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFeatureId: Int = getColumnIndexOrThrow(_stmt, "featureId")
        val _result: MutableList<ExcursionFeatureCrossRef> = mutableListOf()
        while (_stmt.step()) {
          val _item: ExcursionFeatureCrossRef
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpFeatureId: Int
          _tmpFeatureId = _stmt.getLong(_columnIndexOfFeatureId).toInt()
          _item = ExcursionFeatureCrossRef(_tmpId,_tmpFeatureId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every card with its owner and pending invite rebuilt from the prefixed columns; a card
   * without those parts gets nulls.
   */
  public override suspend fun getCards(): List<AlnoRioEntity> {
    val _sql: String = "SELECT * FROM card"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
        val _columnIndexOfAdultCardUpgradeAt: Int = getColumnIndexOrThrow(_stmt, "adultCardUpgradeAt")
        // The person and invite columns are looked up by their prefixed names. Locals such as
        // _columnIndexOfEntryId_1 and _columnIndexOfEmail_1 keep them apart from the card's own
        // entryId and the person's email.
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "person_gender")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "person_firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "person_lastName")
        val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "person_dateOfBirth")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "person_email")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "person_address_street")
        val _columnIndexOfStreetNumber: Int = getColumnIndexOrThrow(_stmt, "person_address_streetNumber")
        val _columnIndexOfStreetNumberSuffix: Int = getColumnIndexOrThrow(_stmt, "person_address_streetNumberSuffix")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "person_address_zip")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "person_address_city")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "person_address_countryCode")
        val _columnIndexOfEntryId_1: Int = getColumnIndexOrThrow(_stmt, "pending_invite_entryId")
        val _columnIndexOfEmail_1: Int = getColumnIndexOrThrow(_stmt, "pending_invite_email")
        val _result: MutableList<AlnoRioEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AlnoRioEntity
          val _tmpEntryId: Int
          _tmpEntryId = _stmt.getLong(_columnIndexOfEntryId).toInt()
          val _tmpCardNumber: Long
          _tmpCardNumber = _stmt.getLong(_columnIndexOfCardNumber)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpStatus: String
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
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRegistered).toInt()
          _tmpIsRegistered = _tmp != 0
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
          if (_stmt.isNull(_columnIndexOfGender) && _stmt.isNull(_columnIndexOfFirstName) && _stmt.isNull(_columnIndexOfLastName) && _stmt.isNull(_columnIndexOfDateOfBirth) && _stmt.isNull(_columnIndexOfEmail) && _stmt.isNull(_columnIndexOfStreet) && _stmt.isNull(_columnIndexOfStreetNumber) && _stmt.isNull(_columnIndexOfStreetNumberSuffix) && _stmt.isNull(_columnIndexOfZip) && _stmt.isNull(_columnIndexOfCity) && _stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpPerson = null
          } else {
            val _tmpGender: String?
            if (_stmt.isNull(_columnIndexOfGender)) {
              _tmpGender = null
            } else {
              _tmpGender = _stmt.getText(_columnIndexOfGender)
            }
            val _tmpFirstName: String
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
            val _tmpLastName: String
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
            val _tmpDateOfBirth: String
            _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
            val _tmpEmail_1: String?
            if (_stmt.isNull(_columnIndexOfEmail)) {
              _tmpEmail_1 = null
            } else {
              _tmpEmail_1 = _stmt.getText(_columnIndexOfEmail)
            }
            val _tmpStreet: String
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
            val _tmpStreetNumber: String
            _tmpStreetNumber = _stmt.getText(_columnIndexOfStreetNumber)
            val _tmpStreetNumberSuffix: String
            _tmpStreetNumberSuffix = _stmt.getText(_columnIndexOfStreetNumberSuffix)
            val _tmpZip: String
            _tmpZip = _stmt.getText(_columnIndexOfZip)
            val _tmpCity: String
            _tmpCity = _stmt.getText(_columnIndexOfCity)
            val _tmpCountryCode: String
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
            val _tmpAddress: AddressEntity
            _tmpAddress = AddressEntity(_tmpStreet,_tmpStreetNumber,_tmpStreetNumberSuffix,_tmpZip,_tmpCity,_tmpCountryCode)
            _tmpPerson = PersonEntity(_tmpGender,_tmpFirstName,_tmpLastName,_tmpDateOfBirth,_tmpEmail_1,_tmpAddress)
          }
          val _tmpPendingInvite: PendingCardInviteEntity?
          if (_stmt.isNull(_columnIndexOfEntryId_1) && _stmt.isNull(_columnIndexOfEmail_1)) {
            _tmpPendingInvite = null
          } else {
            val _tmpEntryId_1: Long
            _tmpEntryId_1 = _stmt.getLong(_columnIndexOfEntryId_1)
            val _tmpEmail_2: String
            _tmpEmail_2 = _stmt.getText(_columnIndexOfEmail_1)
            _tmpPendingInvite = PendingCardInviteEntity(_tmpEntryId_1,_tmpEmail_2)
          }
          // The constructor takes person after validTo, and pendingInvite before
          // adultCardUpgradeAt, which differs from the column order. Each argument is passed by
          // position, so a change to the constructor must be mirrored here and in getCardById.
          _item = AlnoRioEntity(_tmpEntryId,_tmpCardNumber,_tmpOrder,_tmpStatus,_tmpTicketName,_tmpValidFrom,_tmpValidTo,_tmpPerson,_tmpAgeGroup,_tmpQrCode,_tmpImage,_tmpIsRegistered,_tmpSavings,_tmpVisited,_tmpPendingInvite,_tmpAdultCardUpgradeAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the card with the given entryId or null. It is read-only and runs without a
   * transaction.
   */
  public override suspend fun getCardById(id: Int): AlnoRioEntity? {
    // There is no LIMIT, but the method steps only once, so only the first matching row is used.
    val _sql: String = "SELECT * FROM card where entryId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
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
        val _columnIndexOfAdultCardUpgradeAt: Int = getColumnIndexOrThrow(_stmt, "adultCardUpgradeAt")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "person_gender")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "person_firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "person_lastName")
        val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "person_dateOfBirth")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "person_email")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "person_address_street")
        val _columnIndexOfStreetNumber: Int = getColumnIndexOrThrow(_stmt, "person_address_streetNumber")
        val _columnIndexOfStreetNumberSuffix: Int = getColumnIndexOrThrow(_stmt, "person_address_streetNumberSuffix")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "person_address_zip")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "person_address_city")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "person_address_countryCode")
        val _columnIndexOfEntryId_1: Int = getColumnIndexOrThrow(_stmt, "pending_invite_entryId")
        val _columnIndexOfEmail_1: Int = getColumnIndexOrThrow(_stmt, "pending_invite_email")
        val _result: AlnoRioEntity?
        if (_stmt.step()) {
          val _tmpEntryId: Int
          _tmpEntryId = _stmt.getLong(_columnIndexOfEntryId).toInt()
          val _tmpCardNumber: Long
          _tmpCardNumber = _stmt.getLong(_columnIndexOfCardNumber)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpStatus: String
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
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRegistered).toInt()
          _tmpIsRegistered = _tmp != 0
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
          if (_stmt.isNull(_columnIndexOfGender) && _stmt.isNull(_columnIndexOfFirstName) && _stmt.isNull(_columnIndexOfLastName) && _stmt.isNull(_columnIndexOfDateOfBirth) && _stmt.isNull(_columnIndexOfEmail) && _stmt.isNull(_columnIndexOfStreet) && _stmt.isNull(_columnIndexOfStreetNumber) && _stmt.isNull(_columnIndexOfStreetNumberSuffix) && _stmt.isNull(_columnIndexOfZip) && _stmt.isNull(_columnIndexOfCity) && _stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpPerson = null
          } else {
            val _tmpGender: String?
            if (_stmt.isNull(_columnIndexOfGender)) {
              _tmpGender = null
            } else {
              _tmpGender = _stmt.getText(_columnIndexOfGender)
            }
            val _tmpFirstName: String
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
            val _tmpLastName: String
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
            val _tmpDateOfBirth: String
            _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
            val _tmpEmail_1: String?
            if (_stmt.isNull(_columnIndexOfEmail)) {
              _tmpEmail_1 = null
            } else {
              _tmpEmail_1 = _stmt.getText(_columnIndexOfEmail)
            }
            val _tmpStreet: String
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
            val _tmpStreetNumber: String
            _tmpStreetNumber = _stmt.getText(_columnIndexOfStreetNumber)
            val _tmpStreetNumberSuffix: String
            _tmpStreetNumberSuffix = _stmt.getText(_columnIndexOfStreetNumberSuffix)
            val _tmpZip: String
            _tmpZip = _stmt.getText(_columnIndexOfZip)
            val _tmpCity: String
            _tmpCity = _stmt.getText(_columnIndexOfCity)
            val _tmpCountryCode: String
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
            val _tmpAddress: AddressEntity
            _tmpAddress = AddressEntity(_tmpStreet,_tmpStreetNumber,_tmpStreetNumberSuffix,_tmpZip,_tmpCity,_tmpCountryCode)
            _tmpPerson = PersonEntity(_tmpGender,_tmpFirstName,_tmpLastName,_tmpDateOfBirth,_tmpEmail_1,_tmpAddress)
          }
          val _tmpPendingInvite: PendingCardInviteEntity?
          if (_stmt.isNull(_columnIndexOfEntryId_1) && _stmt.isNull(_columnIndexOfEmail_1)) {
            _tmpPendingInvite = null
          } else {
            val _tmpEntryId_1: Long
            _tmpEntryId_1 = _stmt.getLong(_columnIndexOfEntryId_1)
            val _tmpEmail_2: String
            _tmpEmail_2 = _stmt.getText(_columnIndexOfEmail_1)
            _tmpPendingInvite = PendingCardInviteEntity(_tmpEntryId_1,_tmpEmail_2)
          }
          _result = AlnoRioEntity(_tmpEntryId,_tmpCardNumber,_tmpOrder,_tmpStatus,_tmpTicketName,_tmpValidFrom,_tmpValidTo,_tmpPerson,_tmpAgeGroup,_tmpQrCode,_tmpImage,_tmpIsRegistered,_tmpSavings,_tmpVisited,_tmpPendingInvite,_tmpAdultCardUpgradeAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every journey with its agendas. Journey ids are collected in pass one, agendas are
   * loaded through journeyAgendaCrossRef, and pass two pairs each journey with its list, which is
   * empty when no links exist.
   */
  public override suspend fun getJourneys(): List<JourneyWithAgendas> {
    val _sql: String = "SELECT * FROM journey"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfJourneyId: Int = getColumnIndexOrThrow(_stmt, "journeyId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
        val _columnIndexOfModified: Int = getColumnIndexOrThrow(_stmt, "modified")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfTransportationType: Int = getColumnIndexOrThrow(_stmt, "transportationType")
        val _collectionAgendas: LongSparseArray<MutableList<AgendaEntity>> =
            LongSparseArray<MutableList<AgendaEntity>>()
        // Pass one fills the map only with keys and empty lists, ready for the agenda fetch to
        // append into.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfJourneyId)
          if (!_collectionAgendas.containsKey(_tmpKey)) {
            _collectionAgendas.put(_tmpKey, ArrayList<AgendaEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipagendaAscomAlnoRioAndroidDatabaseEntitiesAgendaEntity(_connection,
            _collectionAgendas)
        val _result: MutableList<JourneyWithAgendas> = mutableListOf()
        while (_stmt.step()) {
          val _item: JourneyWithAgendas
          val _tmpJourney: JourneyEntity
          val _tmpJourneyId: Int
          _tmpJourneyId = _stmt.getLong(_columnIndexOfJourneyId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreated: String
          _tmpCreated = _stmt.getText(_columnIndexOfCreated)
          val _tmpModified: String
          _tmpModified = _stmt.getText(_columnIndexOfModified)
          val _tmpDate: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmpTransportationType: String
          _tmpTransportationType = _stmt.getText(_columnIndexOfTransportationType)
          _tmpJourney =
              JourneyEntity(_tmpJourneyId,_tmpName,_tmpCreated,_tmpModified,_tmpDate,_tmpTransportationType)
          // The list is found again by the journey id of the current row. checkNotNull holds
          // because pass one stored every journey id the query can return.
          val _tmpAgendasCollection: MutableList<AgendaEntity>? =
              _collectionAgendas.get(_stmt.getLong(_columnIndexOfJourneyId))
          checkNotNull(_tmpAgendasCollection) { "Required value was null." }
          _item = JourneyWithAgendas(_tmpJourney,_tmpAgendasCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the other single-row reads, this one has a non-null return type. A missing journey ends
   * in an exception, not in null.
   */
  public override suspend fun getJourneyById(id: Int): JourneyWithAgendas {
    val _sql: String = "SELECT * FROM journey WHERE journeyId = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound before pass one, and reset rewinds the rows without clearing this
        // binding, so pass two sees the same journey.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfJourneyId: Int = getColumnIndexOrThrow(_stmt, "journeyId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
        val _columnIndexOfModified: Int = getColumnIndexOrThrow(_stmt, "modified")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfTransportationType: Int = getColumnIndexOrThrow(_stmt, "transportationType")
        val _collectionAgendas: LongSparseArray<MutableList<AgendaEntity>> =
            LongSparseArray<MutableList<AgendaEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfJourneyId)
          if (!_collectionAgendas.containsKey(_tmpKey)) {
            _collectionAgendas.put(_tmpKey, ArrayList<AgendaEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipagendaAscomAlnoRioAndroidDatabaseEntitiesAgendaEntity(_connection,
            _collectionAgendas)
        val _result: JourneyWithAgendas
        if (_stmt.step()) {
          val _tmpJourney: JourneyEntity
          val _tmpJourneyId: Int
          _tmpJourneyId = _stmt.getLong(_columnIndexOfJourneyId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreated: String
          _tmpCreated = _stmt.getText(_columnIndexOfCreated)
          val _tmpModified: String
          _tmpModified = _stmt.getText(_columnIndexOfModified)
          val _tmpDate: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmpTransportationType: String
          _tmpTransportationType = _stmt.getText(_columnIndexOfTransportationType)
          _tmpJourney =
              JourneyEntity(_tmpJourneyId,_tmpName,_tmpCreated,_tmpModified,_tmpDate,_tmpTransportationType)
          val _tmpAgendasCollection: MutableList<AgendaEntity>? =
              _collectionAgendas.get(_stmt.getLong(_columnIndexOfJourneyId))
          checkNotNull(_tmpAgendasCollection) { "Required value was null." }
          _result = JourneyWithAgendas(_tmpJourney,_tmpAgendasCollection)
        } else {
          // error throws IllegalStateException with this message, inside the read transaction.
          // Callers must either know that the id exists or catch the exception.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norvilio.database.entities.relations.JourneyWithAgendas>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the raw journey–agenda link rows; the agenda relationship fetch reads the same table
   * when it builds journey lists.
   */
  public override suspend fun getJourneyAgendaCrossRefs(): List<JourneyAgendaCrossRef> {
    val _sql: String = "SELECT * FROM journeyAgendaCrossRef"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfJourneyId: Int = getColumnIndexOrThrow(_stmt, "journeyId")
        val _columnIndexOfAgendaId: Int = getColumnIndexOrThrow(_stmt, "agendaId")
        val _result: MutableList<JourneyAgendaCrossRef> = mutableListOf()
        while (_stmt.step()) {
          val _item: JourneyAgendaCrossRef
          val _tmpJourneyId: Int
          _tmpJourneyId = _stmt.getLong(_columnIndexOfJourneyId).toInt()
          val _tmpAgendaId: Int
          _tmpAgendaId = _stmt.getLong(_columnIndexOfAgendaId).toInt()
          _item = JourneyAgendaCrossRef(_tmpJourneyId,_tmpAgendaId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every agenda with its stages, using the same two-pass scheme keyed by agendaId, with
   * stages loaded through agendaStageCrossRef.
   */
  public override suspend fun getAgendas(): List<AgendasWithStages> {
    val _sql: String = "SELECT * FROM agenda"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAgendaId: Int = getColumnIndexOrThrow(_stmt, "agendaId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAgendaName: Int = getColumnIndexOrThrow(_stmt, "agendaName")
        val _columnIndexOfAgendaDate: Int = getColumnIndexOrThrow(_stmt, "agendaDate")
        val _columnIndexOfMoveTime: Int = getColumnIndexOrThrow(_stmt, "moveTime")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfTotalTime: Int = getColumnIndexOrThrow(_stmt, "totalTime")
        val _collectionStages: LongSparseArray<MutableList<StageEntity>> =
            LongSparseArray<MutableList<StageEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfAgendaId)
          if (!_collectionStages.containsKey(_tmpKey)) {
            _collectionStages.put(_tmpKey, ArrayList<StageEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipstageAscomAlnoRioAndroidDatabaseEntitiesStageEntity(_connection,
            _collectionStages)
        val _result: MutableList<AgendasWithStages> = mutableListOf()
        while (_stmt.step()) {
          val _item: AgendasWithStages
          val _tmpAgenda: AgendaEntity
          val _tmpAgendaId: Int
          _tmpAgendaId = _stmt.getLong(_columnIndexOfAgendaId).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSummary: AgendaSummaryEntity?
          if (_stmt.isNull(_columnIndexOfAgendaName) && _stmt.isNull(_columnIndexOfAgendaDate) && _stmt.isNull(_columnIndexOfMoveTime) && _stmt.isNull(_columnIndexOfDistance) && _stmt.isNull(_columnIndexOfTotalTime)) {
            _tmpSummary = null
          } else {
            val _tmpAgendaName: String?
            if (_stmt.isNull(_columnIndexOfAgendaName)) {
              _tmpAgendaName = null
            } else {
              _tmpAgendaName = _stmt.getText(_columnIndexOfAgendaName)
            }
            val _tmpAgendaDate: Long?
            if (_stmt.isNull(_columnIndexOfAgendaDate)) {
              _tmpAgendaDate = null
            } else {
              _tmpAgendaDate = _stmt.getLong(_columnIndexOfAgendaDate)
            }
            val _tmpMoveTime: Int
            _tmpMoveTime = _stmt.getLong(_columnIndexOfMoveTime).toInt()
            val _tmpDistance: Float
            // The distance is read as a double and narrowed to Float, the reverse of the widening
            // done when it was written.
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
            val _tmpTotalTime: Int
            _tmpTotalTime = _stmt.getLong(_columnIndexOfTotalTime).toInt()
            _tmpSummary = AgendaSummaryEntity(_tmpAgendaName,_tmpAgendaDate,_tmpMoveTime,_tmpDistance,_tmpTotalTime)
          }
          _tmpAgenda = AgendaEntity(_tmpAgendaId,_tmpName,_tmpSummary)
          val _tmpStagesCollection: MutableList<StageEntity>? =
              _collectionStages.get(_stmt.getLong(_columnIndexOfAgendaId))
          checkNotNull(_tmpStagesCollection) { "Required value was null." }
          _item = AgendasWithStages(_tmpAgenda,_tmpStagesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the agendas whose ids appear in agendaIdList, each with its stages. The SQL is built
   * before the block runs, with one placeholder per list element: [4, 9] gives "IN (?,?)", with 4
   * and 9 bound in that order. Rows come in the order SQLite returns them, not in the list's
   * order. An id with no agenda is simply absent, and an id listed twice still matches its agenda
   * row once.
   */
  public override suspend fun getAgendasWithStagesById(agendaIdList: List<Int>): List<AgendasWithStages> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM agenda WHERE agendaId IN (")
    val _inputSize: Int = agendaIdList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder indexes start at 1 and advance once per element, so binding follows the list
        // order exactly.
        for (_item: Int in agendaIdList) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfAgendaId: Int = getColumnIndexOrThrow(_stmt, "agendaId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAgendaName: Int = getColumnIndexOrThrow(_stmt, "agendaName")
        val _columnIndexOfAgendaDate: Int = getColumnIndexOrThrow(_stmt, "agendaDate")
        val _columnIndexOfMoveTime: Int = getColumnIndexOrThrow(_stmt, "moveTime")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfTotalTime: Int = getColumnIndexOrThrow(_stmt, "totalTime")
        val _collectionStages: LongSparseArray<MutableList<StageEntity>> =
            LongSparseArray<MutableList<StageEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfAgendaId)
          if (!_collectionStages.containsKey(_tmpKey)) {
            _collectionStages.put(_tmpKey, ArrayList<StageEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipstageAscomAlnoRioAndroidDatabaseEntitiesStageEntity(_connection,
            _collectionStages)
        val _result: MutableList<AgendasWithStages> = mutableListOf()
        while (_stmt.step()) {
          // Named _item_1 because _item is already used as the loop variable of the binding loop.
          val _item_1: AgendasWithStages
          val _tmpAgenda: AgendaEntity
          val _tmpAgendaId: Int
          _tmpAgendaId = _stmt.getLong(_columnIndexOfAgendaId).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSummary: AgendaSummaryEntity?
          if (_stmt.isNull(_columnIndexOfAgendaName) && _stmt.isNull(_columnIndexOfAgendaDate) && _stmt.isNull(_columnIndexOfMoveTime) && _stmt.isNull(_columnIndexOfDistance) && _stmt.isNull(_columnIndexOfTotalTime)) {
            _tmpSummary = null
          } else {
            val _tmpAgendaName: String?
            if (_stmt.isNull(_columnIndexOfAgendaName)) {
              _tmpAgendaName = null
            } else {
              _tmpAgendaName = _stmt.getText(_columnIndexOfAgendaName)
            }
            val _tmpAgendaDate: Long?
            if (_stmt.isNull(_columnIndexOfAgendaDate)) {
              _tmpAgendaDate = null
            } else {
              _tmpAgendaDate = _stmt.getLong(_columnIndexOfAgendaDate)
            }
            val _tmpMoveTime: Int
            _tmpMoveTime = _stmt.getLong(_columnIndexOfMoveTime).toInt()
            val _tmpDistance: Float
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
            val _tmpTotalTime: Int
            _tmpTotalTime = _stmt.getLong(_columnIndexOfTotalTime).toInt()
            _tmpSummary = AgendaSummaryEntity(_tmpAgendaName,_tmpAgendaDate,_tmpMoveTime,_tmpDistance,_tmpTotalTime)
          }
          _tmpAgenda = AgendaEntity(_tmpAgendaId,_tmpName,_tmpSummary)
          val _tmpStagesCollection: MutableList<StageEntity>? =
              _collectionStages.get(_stmt.getLong(_columnIndexOfAgendaId))
          checkNotNull(_tmpStagesCollection) { "Required value was null." }
          _item_1 = AgendasWithStages(_tmpAgenda,_tmpStagesCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every stage with its embedded excursion, personal location and distance data rebuilt
   * from the flattened columns. No relationship fetch is involved, since everything sits in the
   * stage row.
   */
  public override suspend fun getStages(): List<StageEntity> {
    val _sql: String = "SELECT * FROM stage"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfStageId: Int = getColumnIndexOrThrow(_stmt, "stageId")
        val _columnIndexOfStageType: Int = getColumnIndexOrThrow(_stmt, "stageType")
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
        val _columnIndexOfAltText: Int = getColumnIndexOrThrow(_stmt, "altText")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfMainImageId: Int = getColumnIndexOrThrow(_stmt, "mainImageId")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfThumbUrl1x: Int = getColumnIndexOrThrow(_stmt, "thumbUrl1x")
        val _columnIndexOfThumbUrl2x: Int = getColumnIndexOrThrow(_stmt, "thumbUrl2x")
        val _columnIndexOfCardUrl1x: Int = getColumnIndexOrThrow(_stmt, "cardUrl1x")
        val _columnIndexOfCardUrl2x: Int = getColumnIndexOrThrow(_stmt, "cardUrl2x")
        val _columnIndexOfMobileUrl: Int = getColumnIndexOrThrow(_stmt, "mobileUrl")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "regionId")
        val _columnIndexOfTitle_1: Int = getColumnIndexOrThrow(_stmt, "regionTitle")
        val _columnIndexOfDescription_1: Int = getColumnIndexOrThrow(_stmt, "openingHoursDescription")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _columnIndexOfStreetNumber: Int = getColumnIndexOrThrow(_stmt, "streetNumber")
        val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAdultsDescription: Int = getColumnIndexOrThrow(_stmt, "adultsDescription")
        val _columnIndexOfAdults: Int = getColumnIndexOrThrow(_stmt, "adults")
        val _columnIndexOfYoung: Int = getColumnIndexOrThrow(_stmt, "young")
        val _columnIndexOfYoungDescription: Int = getColumnIndexOrThrow(_stmt, "youngDescription")
        // The personal-location and distance columns get numbered locals such as _Id_2 and _Type_1
        // because their short names, id, name, lat, lng and type, are already taken by excursion
        // columns.
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "personalLocationid")
        val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "personalLocationname")
        val _columnIndexOfLat_1: Int = getColumnIndexOrThrow(_stmt, "personalLocationlat")
        val _columnIndexOfLng_1: Int = getColumnIndexOrThrow(_stmt, "personalLocationlng")
        val _columnIndexOfType_1: Int = getColumnIndexOrThrow(_stmt, "nextStageDistanceInfocartype")
        val _columnIndexOfDistanceInKm: Int = getColumnIndexOrThrow(_stmt, "nextStageDistanceInfocardistanceInKm")
        val _columnIndexOfDurationInMinutes: Int = getColumnIndexOrThrow(_stmt, "nextStageDistanceInfocardurationInMinutes")
        val _columnIndexOfType_2: Int = getColumnIndexOrThrow(_stmt, "nextStageDistanceInfobicycletype")
        val _columnIndexOfDistanceInKm_1: Int = getColumnIndexOrThrow(_stmt, "nextStageDistanceInfobicycledistanceInKm")
        val _columnIndexOfDurationInMinutes_1: Int = getColumnIndexOrThrow(_stmt, "nextStageDistanceInfobicycledurationInMinutes")
        val _result: MutableList<StageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StageEntity
          val _tmpStageId: Int
          _tmpStageId = _stmt.getLong(_columnIndexOfStageId).toInt()
          val _tmpStageType: String
          _tmpStageType = _stmt.getText(_columnIndexOfStageType)
          val _tmpExcursion: ExcursionEntity?
          if (_stmt.isNull(_columnIndexOfDescription) && _stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfLat) && _stmt.isNull(_columnIndexOfLng) && _stmt.isNull(_columnIndexOfSlug) && _stmt.isNull(_columnIndexOfTitle) && _stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfIsFavorite) && _stmt.isNull(_columnIndexOfVisited) && _stmt.isNull(_columnIndexOfUri) && _stmt.isNull(_columnIndexOfScore) && _stmt.isNull(_columnIndexOfAltText) && _stmt.isNull(_columnIndexOfCopyright) && _stmt.isNull(_columnIndexOfMainImageId) && _stmt.isNull(_columnIndexOfImageUrl) && _stmt.isNull(_columnIndexOfThumbUrl1x) && _stmt.isNull(_columnIndexOfThumbUrl2x) && _stmt.isNull(_columnIndexOfCardUrl1x) && _stmt.isNull(_columnIndexOfCardUrl2x) && _stmt.isNull(_columnIndexOfMobileUrl) && _stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfTitle_1) && _stmt.isNull(_columnIndexOfDescription_1) && _stmt.isNull(_columnIndexOfCity) && _stmt.isNull(_columnIndexOfStreet) && _stmt.isNull(_columnIndexOfStreetNumber) && _stmt.isNull(_columnIndexOfZipCode) && _stmt.isNull(_columnIndexOfEmail) && _stmt.isNull(_columnIndexOfWebsite) && _stmt.isNull(_columnIndexOfPhone) && _stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfAdultsDescription) && _stmt.isNull(_columnIndexOfAdults) && _stmt.isNull(_columnIndexOfYoung) && _stmt.isNull(_columnIndexOfYoungDescription)) {
            _tmpExcursion = null
          } else {
            val _tmpDescription: String
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            val _tmpId: Int
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpLat: Double
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
            val _tmpLng: Double
            _tmpLng = _stmt.getDouble(_columnIndexOfLng)
            val _tmpImage: ExcursionImageEntity
            val _tmpSlug: String
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpType: String
            _tmpType = _stmt.getText(_columnIndexOfType)
            val _tmpRegion: ExcursionRegionEntity
            val _tmpIsFavorite: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
            _tmpIsFavorite = _tmp != 0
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
            val _tmpAltText: String?
            _tmpAltText = _stmt.getText(_columnIndexOfAltText)
            val _tmpCopyright: String?
            _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
            val _tmpMainImageId: String?
            _tmpMainImageId = _stmt.getText(_columnIndexOfMainImageId)
            val _tmpImageUrl: String?
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
            val _tmpThumbUrl1x: String?
            _tmpThumbUrl1x = _stmt.getText(_columnIndexOfThumbUrl1x)
            val _tmpThumbUrl2x: String?
            _tmpThumbUrl2x = _stmt.getText(_columnIndexOfThumbUrl2x)
            val _tmpCardUrl1x: String?
            _tmpCardUrl1x = _stmt.getText(_columnIndexOfCardUrl1x)
            val _tmpCardUrl2x: String?
            _tmpCardUrl2x = _stmt.getText(_columnIndexOfCardUrl2x)
            val _tmpMobileUrl: String?
            _tmpMobileUrl = _stmt.getText(_columnIndexOfMobileUrl)
            _tmpImage = ExcursionImageEntity(_tmpAltText,_tmpCopyright,_tmpMainImageId,_tmpImageUrl,_tmpThumbUrl1x,_tmpThumbUrl2x,_tmpCardUrl1x,_tmpCardUrl2x,_tmpMobileUrl)
            val _tmpId_1: String?
            _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
            val _tmpTitle_1: String?
            _tmpTitle_1 = _stmt.getText(_columnIndexOfTitle_1)
            _tmpRegion = ExcursionRegionEntity(_tmpId_1,_tmpTitle_1)
            val _tmpOpeningHours: OpeningHoursEntity?
            if (_stmt.isNull(_columnIndexOfDescription_1)) {
              _tmpOpeningHours = null
            } else {
              val _tmpDescription_1: String?
              _tmpDescription_1 = _stmt.getText(_columnIndexOfDescription_1)
              _tmpOpeningHours = OpeningHoursEntity(_tmpDescription_1)
            }
            val _tmpCity: String?
            _tmpCity = _stmt.getText(_columnIndexOfCity)
            val _tmpStreet: String?
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
            val _tmpStreetNumber: String?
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
            val _tmpContact: ContactEntity
            _tmpContact = ContactEntity(_tmpCity,_tmpStreet,_tmpStreetNumber,_tmpZipCode,_tmpEmail,_tmpWebsite,_tmpPhone,_tmpName)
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
            val _tmpPrices: PriceInformationEntity
            _tmpPrices = PriceInformationEntity(_tmpAdultsDescription,_tmpAdults,_tmpYoung,_tmpYoungDescription)
            _tmpExcursion = ExcursionEntity(_tmpDescription,_tmpId,_tmpLat,_tmpLng,_tmpImage,_tmpRegion,_tmpSlug,_tmpTitle,_tmpType,_tmpOpeningHours,_tmpContact,_tmpIsFavorite,_tmpPrices,_tmpVisited,_tmpUri,_tmpScore)
          }
          val _tmpPersonalLocation: PersonalLocationEntity?
          if (_stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfLat_1) && _stmt.isNull(_columnIndexOfLng_1)) {
            _tmpPersonalLocation = null
          } else {
            val _tmpId_2: Int
            _tmpId_2 = _stmt.getLong(_columnIndexOfId_2).toInt()
            val _tmpName_1: String
            _tmpName_1 = _stmt.getText(_columnIndexOfName_1)
            val _tmpLat_1: Double
            _tmpLat_1 = _stmt.getDouble(_columnIndexOfLat_1)
            val _tmpLng_1: Double
            _tmpLng_1 = _stmt.getDouble(_columnIndexOfLng_1)
            _tmpPersonalLocation = PersonalLocationEntity(_tmpId_2,_tmpName_1,_tmpLat_1,_tmpLng_1)
          }
          val _tmpNextStageDistanceInfo: DistanceToNextStageInfoEntity?
          if (_stmt.isNull(_columnIndexOfType_1) && _stmt.isNull(_columnIndexOfDistanceInKm) && _stmt.isNull(_columnIndexOfDurationInMinutes) && _stmt.isNull(_columnIndexOfType_2) && _stmt.isNull(_columnIndexOfDistanceInKm_1) && _stmt.isNull(_columnIndexOfDurationInMinutes_1)) {
            _tmpNextStageDistanceInfo = null
          } else {
            val _tmpCar: DistanceAndDurationEntity?
            if (_stmt.isNull(_columnIndexOfType_1) && _stmt.isNull(_columnIndexOfDistanceInKm) && _stmt.isNull(_columnIndexOfDurationInMinutes)) {
              _tmpCar = null
            } else {
              val _tmpType_3: String
              _tmpType_3 = _stmt.getText(_columnIndexOfType_1)
              val _tmpDistanceInKm: Float
              // The kilometres are narrowed from double to Float, the reverse of the widening in
              // the stage adapter.
              _tmpDistanceInKm = _stmt.getDouble(_columnIndexOfDistanceInKm).toFloat()
              val _tmpDurationInMinutes: Int
              _tmpDurationInMinutes = _stmt.getLong(_columnIndexOfDurationInMinutes).toInt()
              _tmpCar = DistanceAndDurationEntity(_tmpType_3,_tmpDistanceInKm,_tmpDurationInMinutes)
            }
            val _tmpBicycle: DistanceAndDurationEntity?
            if (_stmt.isNull(_columnIndexOfType_2) && _stmt.isNull(_columnIndexOfDistanceInKm_1) && _stmt.isNull(_columnIndexOfDurationInMinutes_1)) {
              _tmpBicycle = null
            } else {
              val _tmpType_4: String
              _tmpType_4 = _stmt.getText(_columnIndexOfType_2)
              val _tmpDistanceInKm_1: Float
              _tmpDistanceInKm_1 = _stmt.getDouble(_columnIndexOfDistanceInKm_1).toFloat()
              val _tmpDurationInMinutes_1: Int
              _tmpDurationInMinutes_1 = _stmt.getLong(_columnIndexOfDurationInMinutes_1).toInt()
              _tmpBicycle = DistanceAndDurationEntity(_tmpType_4,_tmpDistanceInKm_1,_tmpDurationInMinutes_1)
            }
            _tmpNextStageDistanceInfo = DistanceToNextStageInfoEntity(_tmpCar,_tmpBicycle)
          }
          // The stage is assembled from its id, its type and the three optional parts, each of
          // which may be null independently.
          _item = StageEntity(_tmpStageId,_tmpStageType,_tmpExcursion,_tmpPersonalLocation,_tmpNextStageDistanceInfo)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the raw agenda–stage link rows that the stage relationship fetch joins on.
   */
  public override suspend fun getAgendaStageCrossRefs(): List<AgendaStageCrossRef> {
    val _sql: String = "SELECT * FROM agendaStageCrossRef"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAgendaId: Int = getColumnIndexOrThrow(_stmt, "agendaId")
        val _columnIndexOfStageId: Int = getColumnIndexOrThrow(_stmt, "stageId")
        val _result: MutableList<AgendaStageCrossRef> = mutableListOf()
        while (_stmt.step()) {
          val _item: AgendaStageCrossRef
          val _tmpAgendaId: Int
          _tmpAgendaId = _stmt.getLong(_columnIndexOfAgendaId).toInt()
          val _tmpStageId: Int
          _tmpStageId = _stmt.getLong(_columnIndexOfStageId).toInt()
          _item = AgendaStageCrossRef(_tmpAgendaId,_tmpStageId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the favourite flag on every excursion row in one statement. Afterwards getFavorites
   * returns an empty list until an excursion is written again with isFavorite set.
   */
  public override suspend fun setIsFavoriteToFalse(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE excursion SET is_favorite = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties the excursion table only. Stages keep their own copies of excursion data, and the
   * category and feature link rows are removed only by the two calls that delete all cross
   * references.
   */
  public override suspend fun deleteAllExcursions(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM excursion"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every excursion–feature link; the features themselves stay, so excursions read
   * afterwards have empty feature lists.
   */
  public override suspend fun deleteAllFeatureCrossRefs(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM featureCrossRef"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every excursion–category link and keeps the category rows, leaving every excursion
   * with an empty category list.
   */
  public override suspend fun deleteAllCategoryCrossRefs(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM categoryCrossRef"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every card row, including the owner and invite data stored inside each row.
   */
  public override suspend fun deleteCards(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM card"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the card with this entryId; an id that matches no row deletes nothing and raises no
   * error.
   */
  public override suspend fun deleteCard(id: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM card where entryId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties the journey table only. Agenda rows and their links remain until
   * deleteAllJourneyAgendaCrossRefs and deleteAllAgendas are called.
   */
  public override suspend fun deleteAllJourneys(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM journey"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every journey–agenda link, so journeys read afterwards carry empty agenda lists.
   */
  public override suspend fun deleteAllJourneyAgendaCrossRefs(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM journeyAgendaCrossRef"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties the agenda table. Because the fetches use an inner join, link rows that point to
   * deleted agendas no longer produce any agendas.
   */
  public override suspend fun deleteAllAgendas(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM agenda"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every agenda–stage link, so agendas read afterwards carry empty stage lists.
   */
  public override suspend fun deleteAllAgendaStageCrossRefs(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM agendaStageCrossRef"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties the stage table; the inner join in the stage fetch then drops any link rows that are
   * left.
   */
  public override suspend fun deleteAllStages(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM stage"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the lists in _map in place: each key is an excursion id, and each category linked to it
   * through categoryCrossRef is appended to that key's list. An empty map returns at once without
   * preparing a statement.
   */
  private fun __fetchRelationshipcategoriesAscomAlnoRioAndroidDatabaseEntitiesExcursionCategoryEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ExcursionCategoryEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Maps with more than 999 keys are handed to recursiveFetchLongSparseArray, which splits them
    // into smaller maps and calls this method again for each one. This keeps the number of bound
    // parameters in each IN list within 999, and the recursive calls fill the same list objects.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipcategoriesAscomAlnoRioAndroidDatabaseEntitiesExcursionCategoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The junction id is selected as the last column, after the five category columns, so each
    // result row carries the excursion it belongs to.
    _stringBuilder.append("SELECT `categories`.`categoryId` AS `categoryId`,`categories`.`title` AS `title`,`categories`.`idType` AS `idType`,`categories`.`color` AS `color`,`categories`.`showInCategorySelection` AS `showInCategorySelection`,_junction.`id` FROM `categoryCrossRef` AS _junction INNER JOIN `categories` ON (_junction.`categoryId` = `categories`.`categoryId`) WHERE _junction.`id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Keys are bound in the map's key order, one placeholder each. LongSparseArray keeps its keys
    // sorted ascending, so {9, 7} binds 7 first and then 9.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The SELECT lists its columns explicitly, so fixed positions are used instead of lookups by
      // name: categories occupy 0 to 4 and the junction id is at 5.
      val _itemKeyIndex: Int = 5
      val _columnIndexOfCategoryId: Int = 0
      val _columnIndexOfTitle: Int = 1
      val _columnIndexOfIdType: Int = 2
      val _columnIndexOfColor: Int = 3
      val _columnIndexOfShowInCategorySelection: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ExcursionCategoryEntity>? = _map.get(_tmpKey)
        // Rows whose key has no list are skipped. Each matching row adds one category to its
        // excursion's list. With links (7, 1), (7, 3) and (9, 2), excursion 7 gets categories 1
        // and 3, and excursion 9 gets category 2.
        if (_tmpRelation != null) {
          val _item_1: ExcursionCategoryEntity
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpIdType: String
          _tmpIdType = _stmt.getText(_columnIndexOfIdType)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpShowInCategorySelection: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowInCategorySelection).toInt()
          _tmpShowInCategorySelection = _tmp != 0
          _item_1 = ExcursionCategoryEntity(_tmpCategoryId,_tmpTitle,_tmpIdType,_tmpColor,_tmpShowInCategorySelection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Same scheme as the category fetch, over featureCrossRef joined to features; each feature
       * is appended to the list of the excursion id it is linked to.
       */
      fun __fetchRelationshipfeaturesAscomAlnoRioAndroidDatabaseEntitiesExcursionFeatureEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ExcursionFeatureEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipfeaturesAscomAlnoRioAndroidDatabaseEntitiesExcursionFeatureEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `features`.`featureId` AS `featureId`,`features`.`title` AS `title`,`features`.`idType` AS `idType`,`features`.`color` AS `color`,_junction.`id` FROM `featureCrossRef` AS _junction INNER JOIN `features` ON (_junction.`featureId` = `features`.`featureId`) WHERE _junction.`id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Features have four columns, so the junction id sits at position 4 instead of 5.
      val _itemKeyIndex: Int = 4
      val _columnIndexOfFeatureId: Int = 0
      val _columnIndexOfTitle: Int = 1
      val _columnIndexOfIdType: Int = 2
      val _columnIndexOfColor: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ExcursionFeatureEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ExcursionFeatureEntity
          val _tmpFeatureId: Int
          _tmpFeatureId = _stmt.getLong(_columnIndexOfFeatureId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpIdType: String
          _tmpIdType = _stmt.getText(_columnIndexOfIdType)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          _item_1 = ExcursionFeatureEntity(_tmpFeatureId,_tmpTitle,_tmpIdType,_tmpColor)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Fills each journey's list with agendas joined through journeyAgendaCrossRef. The keys are
       * journey ids, and an agenda linked to two journeys is built separately into each list.
       */
      fun __fetchRelationshipagendaAscomAlnoRioAndroidDatabaseEntitiesAgendaEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<AgendaEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipagendaAscomAlnoRioAndroidDatabaseEntitiesAgendaEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `agenda`.`agendaId` AS `agendaId`,`agenda`.`name` AS `name`,`agenda`.`agendaName` AS `agendaName`,`agenda`.`agendaDate` AS `agendaDate`,`agenda`.`moveTime` AS `moveTime`,`agenda`.`distance` AS `distance`,`agenda`.`totalTime` AS `totalTime`,_junction.`journeyId` FROM `journeyAgendaCrossRef` AS _junction INNER JOIN `agenda` ON (_junction.`agendaId` = `agenda`.`agendaId`) WHERE _junction.`journeyId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Seven agenda columns come first, so the journeyId from the junction is at position 7.
      val _itemKeyIndex: Int = 7
      val _columnIndexOfAgendaId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfAgendaName: Int = 2
      val _columnIndexOfAgendaDate: Int = 3
      val _columnIndexOfMoveTime: Int = 4
      val _columnIndexOfDistance: Int = 5
      val _columnIndexOfTotalTime: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<AgendaEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: AgendaEntity
          val _tmpAgendaId: Int
          _tmpAgendaId = _stmt.getLong(_columnIndexOfAgendaId).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          // The summary is rebuilt with the same all-NULL rule as in getAgendas, so agendas read
          // directly and agendas read through a journey agree.
          val _tmpSummary: AgendaSummaryEntity?
          if (_stmt.isNull(_columnIndexOfAgendaName) && _stmt.isNull(_columnIndexOfAgendaDate) && _stmt.isNull(_columnIndexOfMoveTime) && _stmt.isNull(_columnIndexOfDistance) && _stmt.isNull(_columnIndexOfTotalTime)) {
            _tmpSummary = null
          } else {
            val _tmpAgendaName: String?
            if (_stmt.isNull(_columnIndexOfAgendaName)) {
              _tmpAgendaName = null
            } else {
              _tmpAgendaName = _stmt.getText(_columnIndexOfAgendaName)
            }
            val _tmpAgendaDate: Long?
            if (_stmt.isNull(_columnIndexOfAgendaDate)) {
              _tmpAgendaDate = null
            } else {
              _tmpAgendaDate = _stmt.getLong(_columnIndexOfAgendaDate)
            }
            val _tmpMoveTime: Int
            _tmpMoveTime = _stmt.getLong(_columnIndexOfMoveTime).toInt()
            val _tmpDistance: Float
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
            val _tmpTotalTime: Int
            _tmpTotalTime = _stmt.getLong(_columnIndexOfTotalTime).toInt()
            _tmpSummary = AgendaSummaryEntity(_tmpAgendaName,_tmpAgendaDate,_tmpMoveTime,_tmpDistance,_tmpTotalTime)
          }
          _item_1 = AgendaEntity(_tmpAgendaId,_tmpName,_tmpSummary)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Fills each agenda's list with stages joined through agendaStageCrossRef, keyed by
       * agendaId. It uses the same batching above 999 keys and the same in-place appending as the
       * other fetches.
       */
      fun __fetchRelationshipstageAscomAlnoRioAndroidDatabaseEntitiesStageEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<StageEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipstageAscomAlnoRioAndroidDatabaseEntitiesStageEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `stage`.`stageId` AS `stageId`,`stage`.`stageType` AS `stageType`,`stage`.`description` AS `description`,`stage`.`id` AS `id`,`stage`.`lat` AS `lat`,`stage`.`lng` AS `lng`,`stage`.`slug` AS `slug`,`stage`.`title` AS `title`,`stage`.`type` AS `type`,`stage`.`is_favorite` AS `is_favorite`,`stage`.`visited` AS `visited`,`stage`.`uri` AS `uri`,`stage`.`score` AS `score`,`stage`.`altText` AS `altText`,`stage`.`copyright` AS `copyright`,`stage`.`mainImageId` AS `mainImageId`,`stage`.`imageUrl` AS `imageUrl`,`stage`.`thumbUrl1x` AS `thumbUrl1x`,`stage`.`thumbUrl2x` AS `thumbUrl2x`,`stage`.`cardUrl1x` AS `cardUrl1x`,`stage`.`cardUrl2x` AS `cardUrl2x`,`stage`.`mobileUrl` AS `mobileUrl`,`stage`.`regionId` AS `regionId`,`stage`.`regionTitle` AS `regionTitle`,`stage`.`openingHoursDescription` AS `openingHoursDescription`,`stage`.`city` AS `city`,`stage`.`street` AS `street`,`stage`.`streetNumber` AS `streetNumber`,`stage`.`zipCode` AS `zipCode`,`stage`.`email` AS `email`,`stage`.`website` AS `website`,`stage`.`phone` AS `phone`,`stage`.`name` AS `name`,`stage`.`adultsDescription` AS `adultsDescription`,`stage`.`adults` AS `adults`,`stage`.`young` AS `young`,`stage`.`youngDescription` AS `youngDescription`,`stage`.`personalLocationid` AS `personalLocationid`,`stage`.`personalLocationname` AS `personalLocationname`,`stage`.`personalLocationlat` AS `personalLocationlat`,`stage`.`personalLocationlng` AS `personalLocationlng`,`stage`.`nextStageDistanceInfocartype` AS `nextStageDistanceInfocartype`,`stage`.`nextStageDistanceInfocardistanceInKm` AS `nextStageDistanceInfocardistanceInKm`,`stage`.`nextStageDistanceInfocardurationInMinutes` AS `nextStageDistanceInfocardurationInMinutes`,`stage`.`nextStageDistanceInfobicycletype` AS `nextStageDistanceInfobicycletype`,`stage`.`nextStageDistanceInfobicycledistanceInKm` AS `nextStageDistanceInfobicycledistanceInKm`,`stage`.`nextStageDistanceInfobicycledurationInMinutes` AS `nextStageDistanceInfobicycledurationInMinutes`,_junction.`agendaId` FROM `agendaStageCrossRef` AS _junction INNER JOIN `stage` ON (_junction.`stageId` = `stage`.`stageId`) WHERE _junction.`agendaId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The 47 stage columns take positions 0 to 46, so the junction agendaId is at position 47.
      // Every fixed index below must shift if a stage column is added or removed from the SELECT.
      val _itemKeyIndex: Int = 47
      val _columnIndexOfStageId: Int = 0
      val _columnIndexOfStageType: Int = 1
      val _columnIndexOfDescription: Int = 2
      val _columnIndexOfId: Int = 3
      val _columnIndexOfLat: Int = 4
      val _columnIndexOfLng: Int = 5
      val _columnIndexOfSlug: Int = 6
      val _columnIndexOfTitle: Int = 7
      val _columnIndexOfType: Int = 8
      val _columnIndexOfIsFavorite: Int = 9
      val _columnIndexOfVisited: Int = 10
      val _columnIndexOfUri: Int = 11
      val _columnIndexOfScore: Int = 12
      val _columnIndexOfAltText: Int = 13
      val _columnIndexOfCopyright: Int = 14
      val _columnIndexOfMainImageId: Int = 15
      val _columnIndexOfImageUrl: Int = 16
      val _columnIndexOfThumbUrl1x: Int = 17
      val _columnIndexOfThumbUrl2x: Int = 18
      val _columnIndexOfCardUrl1x: Int = 19
      val _columnIndexOfCardUrl2x: Int = 20
      val _columnIndexOfMobileUrl: Int = 21
      val _columnIndexOfId_1: Int = 22
      val _columnIndexOfTitle_1: Int = 23
      val _columnIndexOfDescription_1: Int = 24
      val _columnIndexOfCity: Int = 25
      val _columnIndexOfStreet: Int = 26
      val _columnIndexOfStreetNumber: Int = 27
      val _columnIndexOfZipCode: Int = 28
      val _columnIndexOfEmail: Int = 29
      val _columnIndexOfWebsite: Int = 30
      val _columnIndexOfPhone: Int = 31
      val _columnIndexOfName: Int = 32
      val _columnIndexOfAdultsDescription: Int = 33
      val _columnIndexOfAdults: Int = 34
      val _columnIndexOfYoung: Int = 35
      val _columnIndexOfYoungDescription: Int = 36
      val _columnIndexOfId_2: Int = 37
      val _columnIndexOfName_1: Int = 38
      val _columnIndexOfLat_1: Int = 39
      val _columnIndexOfLng_1: Int = 40
      val _columnIndexOfType_1: Int = 41
      val _columnIndexOfDistanceInKm: Int = 42
      val _columnIndexOfDurationInMinutes: Int = 43
      val _columnIndexOfType_2: Int = 44
      val _columnIndexOfDistanceInKm_1: Int = 45
      val _columnIndexOfDurationInMinutes_1: Int = 46
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<StageEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: StageEntity
          val _tmpStageId: Int
          _tmpStageId = _stmt.getLong(_columnIndexOfStageId).toInt()
          val _tmpStageType: String
          _tmpStageType = _stmt.getText(_columnIndexOfStageType)
          // Same all-NULL test over the 35 excursion columns as in getStages, so a stage reads the
          // same whether it is loaded directly or through an agenda.
          val _tmpExcursion: ExcursionEntity?
          if (_stmt.isNull(_columnIndexOfDescription) && _stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfLat) && _stmt.isNull(_columnIndexOfLng) && _stmt.isNull(_columnIndexOfSlug) && _stmt.isNull(_columnIndexOfTitle) && _stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfIsFavorite) && _stmt.isNull(_columnIndexOfVisited) && _stmt.isNull(_columnIndexOfUri) && _stmt.isNull(_columnIndexOfScore) && _stmt.isNull(_columnIndexOfAltText) && _stmt.isNull(_columnIndexOfCopyright) && _stmt.isNull(_columnIndexOfMainImageId) && _stmt.isNull(_columnIndexOfImageUrl) && _stmt.isNull(_columnIndexOfThumbUrl1x) && _stmt.isNull(_columnIndexOfThumbUrl2x) && _stmt.isNull(_columnIndexOfCardUrl1x) && _stmt.isNull(_columnIndexOfCardUrl2x) && _stmt.isNull(_columnIndexOfMobileUrl) && _stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfTitle_1) && _stmt.isNull(_columnIndexOfDescription_1) && _stmt.isNull(_columnIndexOfCity) && _stmt.isNull(_columnIndexOfStreet) && _stmt.isNull(_columnIndexOfStreetNumber) && _stmt.isNull(_columnIndexOfZipCode) && _stmt.isNull(_columnIndexOfEmail) && _stmt.isNull(_columnIndexOfWebsite) && _stmt.isNull(_columnIndexOfPhone) && _stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfAdultsDescription) && _stmt.isNull(_columnIndexOfAdults) && _stmt.isNull(_columnIndexOfYoung) && _stmt.isNull(_columnIndexOfYoungDescription)) {
            _tmpExcursion = null
          } else {
            val _tmpDescription: String
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            val _tmpId: Int
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpLat: Double
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
            val _tmpLng: Double
            _tmpLng = _stmt.getDouble(_columnIndexOfLng)
            val _tmpImage: ExcursionImageEntity
            val _tmpSlug: String
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpType: String
            _tmpType = _stmt.getText(_columnIndexOfType)
            val _tmpRegion: ExcursionRegionEntity
            val _tmpIsFavorite: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
            _tmpIsFavorite = _tmp != 0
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
            val _tmpAltText: String?
            _tmpAltText = _stmt.getText(_columnIndexOfAltText)
            val _tmpCopyright: String?
            _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
            val _tmpMainImageId: String?
            _tmpMainImageId = _stmt.getText(_columnIndexOfMainImageId)
            val _tmpImageUrl: String?
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
            val _tmpThumbUrl1x: String?
            _tmpThumbUrl1x = _stmt.getText(_columnIndexOfThumbUrl1x)
            val _tmpThumbUrl2x: String?
            _tmpThumbUrl2x = _stmt.getText(_columnIndexOfThumbUrl2x)
            val _tmpCardUrl1x: String?
            _tmpCardUrl1x = _stmt.getText(_columnIndexOfCardUrl1x)
            val _tmpCardUrl2x: String?
            _tmpCardUrl2x = _stmt.getText(_columnIndexOfCardUrl2x)
            val _tmpMobileUrl: String?
            _tmpMobileUrl = _stmt.getText(_columnIndexOfMobileUrl)
            _tmpImage = ExcursionImageEntity(_tmpAltText,_tmpCopyright,_tmpMainImageId,_tmpImageUrl,_tmpThumbUrl1x,_tmpThumbUrl2x,_tmpCardUrl1x,_tmpCardUrl2x,_tmpMobileUrl)
            val _tmpId_1: String?
            _tmpId_1 = _stmt.getText(_columnIndexOfId_1)
            val _tmpTitle_1: String?
            _tmpTitle_1 = _stmt.getText(_columnIndexOfTitle_1)
            _tmpRegion = ExcursionRegionEntity(_tmpId_1,_tmpTitle_1)
            val _tmpOpeningHours: OpeningHoursEntity?
            if (_stmt.isNull(_columnIndexOfDescription_1)) {
              _tmpOpeningHours = null
            } else {
              val _tmpDescription_1: String?
              _tmpDescription_1 = _stmt.getText(_columnIndexOfDescription_1)
              _tmpOpeningHours = OpeningHoursEntity(_tmpDescription_1)
            }
            val _tmpCity: String?
            _tmpCity = _stmt.getText(_columnIndexOfCity)
            val _tmpStreet: String?
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
            val _tmpStreetNumber: String?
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
            val _tmpContact: ContactEntity
            _tmpContact = ContactEntity(_tmpCity,_tmpStreet,_tmpStreetNumber,_tmpZipCode,_tmpEmail,_tmpWebsite,_tmpPhone,_tmpName)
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
            val _tmpPrices: PriceInformationEntity
            _tmpPrices = PriceInformationEntity(_tmpAdultsDescription,_tmpAdults,_tmpYoung,_tmpYoungDescription)
            _tmpExcursion = ExcursionEntity(_tmpDescription,_tmpId,_tmpLat,_tmpLng,_tmpImage,_tmpRegion,_tmpSlug,_tmpTitle,_tmpType,_tmpOpeningHours,_tmpContact,_tmpIsFavorite,_tmpPrices,_tmpVisited,_tmpUri,_tmpScore)
          }
          val _tmpPersonalLocation: PersonalLocationEntity?
          if (_stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfLat_1) && _stmt.isNull(_columnIndexOfLng_1)) {
            _tmpPersonalLocation = null
          } else {
            val _tmpId_2: Int
            _tmpId_2 = _stmt.getLong(_columnIndexOfId_2).toInt()
            val _tmpName_1: String
            _tmpName_1 = _stmt.getText(_columnIndexOfName_1)
            val _tmpLat_1: Double
            _tmpLat_1 = _stmt.getDouble(_columnIndexOfLat_1)
            val _tmpLng_1: Double
            _tmpLng_1 = _stmt.getDouble(_columnIndexOfLng_1)
            _tmpPersonalLocation = PersonalLocationEntity(_tmpId_2,_tmpName_1,_tmpLat_1,_tmpLng_1)
          }
          val _tmpNextStageDistanceInfo: DistanceToNextStageInfoEntity?
          if (_stmt.isNull(_columnIndexOfType_1) && _stmt.isNull(_columnIndexOfDistanceInKm) && _stmt.isNull(_columnIndexOfDurationInMinutes) && _stmt.isNull(_columnIndexOfType_2) && _stmt.isNull(_columnIndexOfDistanceInKm_1) && _stmt.isNull(_columnIndexOfDurationInMinutes_1)) {
            _tmpNextStageDistanceInfo = null
          } else {
            val _tmpCar: DistanceAndDurationEntity?
            if (_stmt.isNull(_columnIndexOfType_1) && _stmt.isNull(_columnIndexOfDistanceInKm) && _stmt.isNull(_columnIndexOfDurationInMinutes)) {
              _tmpCar = null
            } else {
              val _tmpType_3: String
              _tmpType_3 = _stmt.getText(_columnIndexOfType_1)
              val _tmpDistanceInKm: Float
              _tmpDistanceInKm = _stmt.getDouble(_columnIndexOfDistanceInKm).toFloat()
              val _tmpDurationInMinutes: Int
              _tmpDurationInMinutes = _stmt.getLong(_columnIndexOfDurationInMinutes).toInt()
              _tmpCar = DistanceAndDurationEntity(_tmpType_3,_tmpDistanceInKm,_tmpDurationInMinutes)
            }
            val _tmpBicycle: DistanceAndDurationEntity?
            if (_stmt.isNull(_columnIndexOfType_2) && _stmt.isNull(_columnIndexOfDistanceInKm_1) && _stmt.isNull(_columnIndexOfDurationInMinutes_1)) {
              _tmpBicycle = null
            } else {
              val _tmpType_4: String
              _tmpType_4 = _stmt.getText(_columnIndexOfType_2)
              val _tmpDistanceInKm_1: Float
              _tmpDistanceInKm_1 = _stmt.getDouble(_columnIndexOfDistanceInKm_1).toFloat()
              val _tmpDurationInMinutes_1: Int
              _tmpDurationInMinutes_1 = _stmt.getLong(_columnIndexOfDurationInMinutes_1).toInt()
              _tmpBicycle = DistanceAndDurationEntity(_tmpType_4,_tmpDistanceInKm_1,_tmpDurationInMinutes_1)
            }
            _tmpNextStageDistanceInfo = DistanceToNextStageInfoEntity(_tmpCar,_tmpBicycle)
          }
          // The stage is appended to the list of the agenda in the current junction row. A stage
          // linked to two agendas is built twice, once into each list.
          _item_1 = StageEntity(_tmpStageId,_tmpStageType,_tmpExcursion,_tmpPersonalLocation,_tmpNextStageDistanceInfo)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Exposes the type converters this implementation depends on, for use by code outside this
   * class.
   */
  public companion object {
    /**
     * Returns an empty list: every field is stored and read with direct integer, real or text
     * calls and explicit widening or narrowing, so no converter class is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
