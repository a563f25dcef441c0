package quarenex

import androidx.recyclerview.widget.N_2
import com.norvilio.database.AlnoRioDatabase_Impl
import migration.CardContainer
import sqlhelpers.StringResources
import sqlite.SqlConnection
import tablereader.AuthState
import tableschema.Column
import tableschema.Index
import tableschema.TableInfo
import validation.ValidationResult

/**
 * The second constructor argument is the same hash string that a() writes into room_master_table.
 * Both are plain literals and nothing keeps them in step, so a schema change must edit both
 * together.
 */
class AlnoRioOpenHelperDelegate(
    @JvmField val database: AlnoRioDatabase_Impl
) : N_2(37, "7bf4a8dbe13a4cc6e38fbcd24302cf57", "e06ad69aee32c6d260741edcb4751b9e") {

    // Creates all tables and indices and stores the identity hash
    override fun a(connection: SqlConnection) {
        // Every name is backquoted, which keeps `order`, an SQL keyword, usable as a column name.
        // The person_ and pending_invite_ columns are all nullable, so a card row can exist with
        // none of them filled.
        StringResources.execSql(connection, "CREATE TABLE IF NOT EXISTS `card` (`entryId` INTEGER NOT NULL, `cardNumber` INTEGER NOT NULL, `order` INTEGER NOT NULL, `status` TEXT NOT NULL, `ticketName` TEXT NOT NULL, `validFrom` TEXT, `validTo` TEXT, `ageGroup` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `image` TEXT, `isRegistered` INTEGER NOT NULL, `savings` REAL NOT NULL, `visited` INTEGER NOT NULL, `adultCardUpgradeAt` TEXT, `person_gender` TEXT, `person_firstName` TEXT, `person_lastName` TEXT, `person_dateOfBirth` TEXT, `person_email` TEXT, `person_address_street` TEXT, `person_address_streetNumber` TEXT, `person_address_streetNumberSuffix` TEXT, `person_address_zip` TEXT, `person_address_city` TEXT, `person_address_countryCode` TEXT, `pending_invite_entryId` INTEGER, `pending_invite_email` TEXT, PRIMARY KEY(`entryId`))")
        StringResources.execSql(connection, "CREATE TABLE IF NOT EXISTS `pendinginvite` (`entryId` INTEGER NOT NULL, `email` TEXT NOT NULL, PRIMARY KEY(`entryId`))")
        // `id` is the primary key here even though `description` comes first, because the key is
        // set by the PRIMARY KEY clause and not by column order.
        StringResources.execSql(connection, "CREATE TABLE IF NOT EXISTS `excursion` (`description` TEXT NOT NULL, `id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, `visited` INTEGER, `uri` TEXT, `score` INTEGER NOT NULL, `localTransportInfo` TEXT, `altText` TEXT NOT NULL, `copyright` TEXT NOT NULL, `mainImageId` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `thumbUrl1x` TEXT NOT NULL, `thumbUrl2x` TEXT NOT NULL, `cardUrl1x` TEXT NOT NULL, `cardUrl2x` TEXT NOT NULL, `mobileUrl` TEXT NOT NULL, `regionId` TEXT NOT NULL, `regionTitle` TEXT NOT NULL, `openingHoursDescription` TEXT, `city` TEXT NOT NULL, `street` TEXT NOT NULL, `streetNumber` TEXT NOT NULL, `zipCode` INTEGER NOT NULL, `email` TEXT NOT NULL, `website` TEXT NOT NULL, `phone` TEXT NOT NULL, `name` TEXT NOT NULL, `adultsDescription` TEXT, `adults` REAL NOT NULL, `young` REAL NOT NULL, `youngDescription` TEXT, PRIMARY KEY(`id`))")
        StringResources.execSql(connection, "CREATE TABLE IF NOT EXISTS `categories` (`categoryId` INTEGER NOT NULL, `title` TEXT NOT NULL, `idType` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`categoryId`))")
        StringResources.execSql(connection, "CREATE TABLE IF NOT EXISTS `features` (`featureId` INTEGER NOT NULL, `title` TEXT NOT NULL, `idType` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`featureId`))")
        // The composite key (`id`, `categoryId`) can serve lookups by `id` alone, because it is
        // the leftmost key column. It cannot serve lookups by `categoryId` alone, so the next
        // statement adds a separate index for that.
        StringResources.execSql(connection, "CREATE TABLE IF NOT EXISTS `categoryCrossRef` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, PRIMARY KEY(`id`, `categoryId`))")
        // Creating the index after its table is required, since SQLite rejects an index on a table
        // that does not exist yet.
        StringResources.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_categoryCrossRef_categoryId` ON `categoryCrossRef` (`categoryId`)")
        // This has the same key and index layout as `categoryCrossRef`: the composite key covers
        // `id`, and the extra index covers `featureId`.
        StringResources.execSql(connection, "CREATE TABLE IF NOT EXISTS `featureCrossRef` (`id` INTEGER NOT NULL, `featureId` INTEGER NOT NULL, PRIMARY KEY(`id`, `featureId`))")
        StringResources.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_featureCrossRef_featureId` ON `featureCrossRef` (`featureId`)")
        // Every column except `agendaId` is nullable, so an agenda row can be stored with only its
        // id.
        StringResources.execSql(connection, "CREATE TABLE IF NOT EXISTS `agenda` (`agendaId` INTEGER NOT NULL, `name` TEXT, `agendaName` TEXT, `agendaDate` INTEGER, `moveTime` INTEGER, `distance` REAL, `totalTime` INTEGER, PRIMARY KEY(`agendaId`))")
        StringResources.execSql(connection, "CREATE TABLE IF NOT EXISTS `journey` (`journeyId` INTEGER NOT NULL, `name` TEXT NOT NULL, `created` TEXT NOT NULL, `modified` TEXT NOT NULL, `date` INTEGER, `transportationType` TEXT NOT NULL, PRIMARY KEY(`journeyId`))")
        // Apart from `stageId` and `stageType`, these columns repeat the `excursion` columns but
        // are all nullable. The personalLocation and nextStageDistanceInfo columns are nullable
        // too, so a stage row can carry none of that data.
        StringResources.execSql(connection, "CREATE TABLE IF NOT EXISTS `stage` (`stageId` INTEGER NOT NULL, `stageType` TEXT NOT NULL, `description` TEXT, `id` INTEGER, `lat` REAL, `lng` REAL, `slug` TEXT, `title` TEXT, `type` TEXT, `is_favorite` INTEGER, `visited` INTEGER, `uri` TEXT, `score` INTEGER, `localTransportInfo` TEXT, `altText` TEXT, `copyright` TEXT, `mainImageId` TEXT, `imageUrl` TEXT, `thumbUrl1x` TEXT, `thumbUrl2x` TEXT, `cardUrl1x` TEXT, `cardUrl2x` TEXT, `mobileUrl` TEXT, `regionId` TEXT, `regionTitle` TEXT, `openingHoursDescription` TEXT, `city` TEXT, `street` TEXT, `streetNumber` TEXT, `zipCode` INTEGER, `email` TEXT, `website` TEXT, `phone` TEXT, `name` TEXT, `adultsDescription` TEXT, `adults` REAL, `young` REAL, `youngDescription` TEXT, `personalLocationid` INTEGER, `personalLocationname` TEXT, `personalLocationlat` REAL, `personalLocationlng` REAL, `nextStageDistanceInfocartype` TEXT, `nextStageDistanceInfocardistanceInKm` REAL, `nextStageDistanceInfocardurationInMinutes` INTEGER, `nextStageDistanceInfobicycletype` TEXT, `nextStageDistanceInfobicycledistanceInKm` REAL, `nextStageDistanceInfobicycledurationInMinutes` INTEGER, PRIMARY KEY(`stageId`))")
        // The key (`agendaId`, `stageId`) allows a stage to appear only once per agenda. The index
        // on `stageId` that follows serves lookups from the stage side.
        StringResources.execSql(connection, "CREATE TABLE IF NOT EXISTS `agendaStageCrossRef` (`agendaId` INTEGER NOT NULL, `stageId` INTEGER NOT NULL, PRIMARY KEY(`agendaId`, `stageId`))")
        StringResources.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_agendaStageCrossRef_stageId` ON `agendaStageCrossRef` (`stageId`)")
        // The key allows each journey and agenda pair only once. The index on `agendaId` that
        // follows serves lookups from the agenda side.
        StringResources.execSql(connection, "CREATE TABLE IF NOT EXISTS `journeyAgendaCrossRef` (`journeyId` INTEGER NOT NULL, `agendaId` INTEGER NOT NULL, PRIMARY KEY(`journeyId`, `agendaId`))")
        StringResources.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_journeyAgendaCrossRef_agendaId` ON `journeyAgendaCrossRef` (`agendaId`)")
        // room_master_table is not dropped by c() and is not checked by w().
        StringResources.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps exactly one row. Running this again overwrites
        // the stored hash instead of adding a second row.
        StringResources.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bf4a8dbe13a4cc6e38fbcd24302cf57')")
    }

    // Drops all tables
    override fun c(connection: SqlConnection) {
        // No table declares a foreign key, so the drop order does not matter. SQLite removes each
        // table's indexes together with the table. room_master_table is not in this list and
        // survives.
        StringResources.execSql(connection, "DROP TABLE IF EXISTS `card`")
        StringResources.execSql(connection, "DROP TABLE IF EXISTS `pendinginvite`")
        StringResources.execSql(connection, "DROP TABLE IF EXISTS `excursion`")
        StringResources.execSql(connection, "DROP TABLE IF EXISTS `categories`")
        StringResources.execSql(connection, "DROP TABLE IF EXISTS `features`")
        StringResources.execSql(connection, "DROP TABLE IF EXISTS `categoryCrossRef`")
        StringResources.execSql(connection, "DROP TABLE IF EXISTS `featureCrossRef`")
        StringResources.execSql(connection, "DROP TABLE IF EXISTS `agenda`")
        StringResources.execSql(connection, "DROP TABLE IF EXISTS `journey`")
        StringResources.execSql(connection, "DROP TABLE IF EXISTS `stage`")
        StringResources.execSql(connection, "DROP TABLE IF EXISTS `agendaStageCrossRef`")
        StringResources.execSql(connection, "DROP TABLE IF EXISTS `journeyAgendaCrossRef`")
    }

    override fun s(connection: SqlConnection) {}

    // Passes the opened connection on to the database
    override fun t(connection: SqlConnection) {
        database.internalInitInvalidationTracker(connection)
    }

    override fun u(connection: SqlConnection) {}

    override fun v(connection: SqlConnection) {
        CardContainer.afterMigrate(connection)
    }

    // Compares each expected table layout with the one found in the database
    override fun w(connection: SqlConnection): ValidationResult {
        // Each entry here must mirror a column of the matching CREATE TABLE statement in a(). A
        // column added, renamed or retyped in only one of the two places makes this check report
        // `card` as mismatched.
        val _columnsCard: MutableMap<String, Column> = LinkedHashMap()
        // The second argument follows the column's place in the PRIMARY KEY clause: 1 for a
        // single-column key, 1 and 2 for the two-column keys, and 0 for columns outside the key.
        // The boolean is true exactly where the CREATE statement says NOT NULL.
        _columnsCard.put("entryId", Column("entryId", 1, 1, "INTEGER", true, null))
        _columnsCard.put("cardNumber", Column("cardNumber", 0, 1, "INTEGER", true, null))
        _columnsCard.put("order", Column("order", 0, 1, "INTEGER", true, null))
        _columnsCard.put("status", Column("status", 0, 1, "TEXT", true, null))
        _columnsCard.put("ticketName", Column("ticketName", 0, 1, "TEXT", true, null))
        _columnsCard.put("validFrom", Column("validFrom", 0, 1, "TEXT", false, null))
        _columnsCard.put("validTo", Column("validTo", 0, 1, "TEXT", false, null))
        _columnsCard.put("ageGroup", Column("ageGroup", 0, 1, "TEXT", true, null))
        _columnsCard.put("qrCode", Column("qrCode", 0, 1, "TEXT", true, null))
        _columnsCard.put("image", Column("image", 0, 1, "TEXT", false, null))
        _columnsCard.put("isRegistered", Column("isRegistered", 0, 1, "INTEGER", true, null))
        _columnsCard.put("savings", Column("savings", 0, 1, "REAL", true, null))
        _columnsCard.put("visited", Column("visited", 0, 1, "INTEGER", true, null))
        _columnsCard.put("adultCardUpgradeAt", Column("adultCardUpgradeAt", 0, 1, "TEXT", false, null))
        _columnsCard.put("person_gender", Column("person_gender", 0, 1, "TEXT", false, null))
        _columnsCard.put("person_firstName", Column("person_firstName", 0, 1, "TEXT", false, null))
        _columnsCard.put("person_lastName", Column("person_lastName", 0, 1, "TEXT", false, null))
        _columnsCard.put("person_dateOfBirth", Column("person_dateOfBirth", 0, 1, "TEXT", false, null))
        _columnsCard.put("person_email", Column("person_email", 0, 1, "TEXT", false, null))
        _columnsCard.put("person_address_street", Column("person_address_street", 0, 1, "TEXT", false, null))
        _columnsCard.put("person_address_streetNumber", Column("person_address_streetNumber", 0, 1, "TEXT", false, null))
        _columnsCard.put("person_address_streetNumberSuffix", Column("person_address_streetNumberSuffix", 0, 1, "TEXT", false, null))
        _columnsCard.put("person_address_zip", Column("person_address_zip", 0, 1, "TEXT", false, null))
        _columnsCard.put("person_address_city", Column("person_address_city", 0, 1, "TEXT", false, null))
        _columnsCard.put("person_address_countryCode", Column("person_address_countryCode", 0, 1, "TEXT", false, null))
        _columnsCard.put("pending_invite_entryId", Column("pending_invite_entryId", 0, 1, "INTEGER", false, null))
        _columnsCard.put("pending_invite_email", Column("pending_invite_email", 0, 1, "TEXT", false, null))
        // Typed as MutableSet<Nothing>, so nothing can ever be added. This matches the CREATE
        // statements, which declare no foreign keys.
        val _foreignKeysCard: MutableSet<Nothing> = LinkedHashSet()
        val _indicesCard: MutableSet<Index> = LinkedHashSet()
        val _infoCard: TableInfo = TableInfo("card", _columnsCard, _foreignKeysCard, _indicesCard)
        // The expected layout is compared against what the connection reports for the table named
        // here. The name must match the one used in a() and c().
        val _existingCard: TableInfo = AuthState.readTableInfo(connection, "card")
        // The check stops at the first table that differs, so later tables are not examined. The
        // message names that table and its entity class and prints both the expected and the found
        // layout.
        if (!_infoCard.equals(_existingCard)) {
            return ValidationResult(false, "card(com.norvilio.database.entities.AlnoRioEntity).\n"
                    + " Expected:\n" + _infoCard + "\n"
                    + " Found:\n" + _existingCard, 2)
        }
        val _columnsPendingCardInviteEntity: MutableMap<String, Column> = LinkedHashMap()
        _columnsPendingCardInviteEntity.put("entryId", Column("entryId", 1, 1, "INTEGER", true, null))
        _columnsPendingCardInviteEntity.put("email", Column("email", 0, 1, "TEXT", true, null))
        val _foreignKeysPendingCardInviteEntity: MutableSet<Nothing> = LinkedHashSet()
        val _indicesPendingCardInviteEntity: MutableSet<Index> = LinkedHashSet()
        val _infoPendingCardInviteEntity: TableInfo = TableInfo("pendinginvite", _columnsPendingCardInviteEntity, _foreignKeysPendingCardInviteEntity, _indicesPendingCardInviteEntity)
        val _existingPendingCardInviteEntity: TableInfo = AuthState.readTableInfo(connection, "pendinginvite")
        if (!_infoPendingCardInviteEntity.equals(_existingPendingCardInviteEntity)) {
            return ValidationResult(false, "pendinginvite(com.norvilio.database.entities.PendingCardInviteEntity).\n"
                    + " Expected:\n" + _infoPendingCardInviteEntity + "\n"
                    + " Found:\n" + _existingPendingCardInviteEntity, 2)
        }
        val _columnsExcursionEntity: MutableMap<String, Column> = LinkedHashMap()
        _columnsExcursionEntity.put("description", Column("description", 0, 1, "TEXT", true, null))
        // `id` is marked as key position 1 although it is the second entry, matching PRIMARY
        // KEY(`id`) rather than column order.
        _columnsExcursionEntity.put("id", Column("id", 1, 1, "INTEGER", true, null))
        _columnsExcursionEntity.put("lat", Column("lat", 0, 1, "REAL", true, null))
        _columnsExcursionEntity.put("lng", Column("lng", 0, 1, "REAL", true, null))
        _columnsExcursionEntity.put("slug", Column("slug", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("title", Column("title", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("type", Column("type", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("is_favorite", Column("is_favorite", 0, 1, "INTEGER", true, null))
        // Unlike `visited` in `card`, this one is nullable (false here, no NOT NULL in the CREATE
        // statement).
        _columnsExcursionEntity.put("visited", Column("visited", 0, 1, "INTEGER", false, null))
        _columnsExcursionEntity.put("uri", Column("uri", 0, 1, "TEXT", false, null))
        _columnsExcursionEntity.put("score", Column("score", 0, 1, "INTEGER", true, null))
        _columnsExcursionEntity.put("localTransportInfo", Column("localTransportInfo", 0, 1, "TEXT", false, null))
        _columnsExcursionEntity.put("altText", Column("altText", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("copyright", Column("copyright", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("mainImageId", Column("mainImageId", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("imageUrl", Column("imageUrl", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("thumbUrl1x", Column("thumbUrl1x", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("thumbUrl2x", Column("thumbUrl2x", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("cardUrl1x", Column("cardUrl1x", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("cardUrl2x", Column("cardUrl2x", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("mobileUrl", Column("mobileUrl", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("regionId", Column("regionId", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("regionTitle", Column("regionTitle", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("openingHoursDescription", Column("openingHoursDescription", 0, 1, "TEXT", false, null))
        _columnsExcursionEntity.put("city", Column("city", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("street", Column("street", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("streetNumber", Column("streetNumber", 0, 1, "TEXT", true, null))
        // `zipCode` is INTEGER and NOT NULL here, while the `person_address_zip` column in `card`
        // is nullable TEXT.
        _columnsExcursionEntity.put("zipCode", Column("zipCode", 0, 1, "INTEGER", true, null))
        _columnsExcursionEntity.put("email", Column("email", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("website", Column("website", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("phone", Column("phone", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("name", Column("name", 0, 1, "TEXT", true, null))
        _columnsExcursionEntity.put("adultsDescription", Column("adultsDescription", 0, 1, "TEXT", false, null))
        _columnsExcursionEntity.put("adults", Column("adults", 0, 1, "REAL", true, null))
        _columnsExcursionEntity.put("young", Column("young", 0, 1, "REAL", true, null))
        _columnsExcursionEntity.put("youngDescription", Column("youngDescription", 0, 1, "TEXT", false, null))
        val _foreignKeysExcursionEntity: MutableSet<Nothing> = LinkedHashSet()
        val _indicesExcursionEntity: MutableSet<Index> = LinkedHashSet()
        val _infoExcursionEntity: TableInfo = TableInfo("excursion", _columnsExcursionEntity, _foreignKeysExcursionEntity, _indicesExcursionEntity)
        val _existingExcursionEntity: TableInfo = AuthState.readTableInfo(connection, "excursion")
        if (!_infoExcursionEntity.equals(_existingExcursionEntity)) {
            return ValidationResult(false, "excursion(com.norvilio.database.entities.ExcursionEntity).\n"
                    + " Expected:\n" + _infoExcursionEntity + "\n"
                    + " Found:\n" + _existingExcursionEntity, 2)
        }
        val _columnsExcursionCategoryEntity: MutableMap<String, Column> = LinkedHashMap()
        _columnsExcursionCategoryEntity.put("categoryId", Column("categoryId", 1, 1, "INTEGER", true, null))
        _columnsExcursionCategoryEntity.put("title", Column("title", 0, 1, "TEXT", true, null))
        _columnsExcursionCategoryEntity.put("idType", Column("idType", 0, 1, "TEXT", true, null))
        _columnsExcursionCategoryEntity.put("color", Column("color", 0, 1, "TEXT", true, null))
        val _foreignKeysExcursionCategoryEntity: MutableSet<Nothing> = LinkedHashSet()
        val _indicesExcursionCategoryEntity: MutableSet<Index> = LinkedHashSet()
        val _infoExcursionCategoryEntity: TableInfo = TableInfo("categories", _columnsExcursionCategoryEntity, _foreignKeysExcursionCategoryEntity, _indicesExcursionCategoryEntity)
        val _existingExcursionCategoryEntity: TableInfo = AuthState.readTableInfo(connection, "categories")
        if (!_infoExcursionCategoryEntity.equals(_existingExcursionCategoryEntity)) {
            return ValidationResult(false, "categories(com.norvilio.database.entities.ExcursionCategoryEntity).\n"
                    + " Expected:\n" + _infoExcursionCategoryEntity + "\n"
                    + " Found:\n" + _existingExcursionCategoryEntity, 2)
        }
        val _columnsExcursionFeatureEntity: MutableMap<String, Column> = LinkedHashMap()
        _columnsExcursionFeatureEntity.put("featureId", Column("featureId", 1, 1, "INTEGER", true, null))
        _columnsExcursionFeatureEntity.put("title", Column("title", 0, 1, "TEXT", true, null))
        _columnsExcursionFeatureEntity.put("idType", Column("idType", 0, 1, "TEXT", true, null))
        _columnsExcursionFeatureEntity.put("color", Column("color", 0, 1, "TEXT", true, null))
        val _foreignKeysExcursionFeatureEntity: MutableSet<Nothing> = LinkedHashSet()
        val _indicesExcursionFeatureEntity: MutableSet<Index> = LinkedHashSet()
        val _infoExcursionFeatureEntity: TableInfo = TableInfo("features", _columnsExcursionFeatureEntity, _foreignKeysExcursionFeatureEntity, _indicesExcursionFeatureEntity)
        val _existingExcursionFeatureEntity: TableInfo = AuthState.readTableInfo(connection, "features")
        if (!_infoExcursionFeatureEntity.equals(_existingExcursionFeatureEntity)) {
            return ValidationResult(false, "features(com.norvilio.database.entities.ExcursionFeatureEntity).\n"
                    + " Expected:\n" + _infoExcursionFeatureEntity + "\n"
                    + " Found:\n" + _existingExcursionFeatureEntity, 2)
        }
        val _columnsExcursionCategoryCrossRef: MutableMap<String, Column> = LinkedHashMap()
        _columnsExcursionCategoryCrossRef.put("id", Column("id", 1, 1, "INTEGER", true, null))
        // Position 2 marks `categoryId` as the second column of the composite key (`id`,
        // `categoryId`).
        _columnsExcursionCategoryCrossRef.put("categoryId", Column("categoryId", 2, 1, "INTEGER", true, null))
        val _foreignKeysExcursionCategoryCrossRef: MutableSet<Nothing> = LinkedHashSet()
        val _indicesExcursionCategoryCrossRef: MutableSet<Index> = LinkedHashSet()
        // The index is expected as non-unique, over `categoryId` ascending, under exactly the name
        // used in the CREATE INDEX statement. Renaming it in only one place fails this check.
        _indicesExcursionCategoryCrossRef.add(Index("index_categoryCrossRef_categoryId", false,
                listOf("categoryId"), listOf("ASC")))
        val _infoExcursionCategoryCrossRef: TableInfo = TableInfo("categoryCrossRef", _columnsExcursionCategoryCrossRef, _foreignKeysExcursionCategoryCrossRef, _indicesExcursionCategoryCrossRef)
        val _existingExcursionCategoryCrossRef: TableInfo = AuthState.readTableInfo(connection, "categoryCrossRef")
        if (!_infoExcursionCategoryCrossRef.equals(_existingExcursionCategoryCrossRef)) {
            return ValidationResult(false, "categoryCrossRef(com.norvilio.database.entities.relations.ExcursionCategoryCrossRef).\n"
                    + " Expected:\n" + _infoExcursionCategoryCrossRef + "\n"
                    + " Found:\n" + _existingExcursionCategoryCrossRef, 2)
        }
        val _columnsExcursionFeatureCrossRef: MutableMap<String, Column> = LinkedHashMap()
        _columnsExcursionFeatureCrossRef.put("id", Column("id", 1, 1, "INTEGER", true, null))
        _columnsExcursionFeatureCrossRef.put("featureId", Column("featureId", 2, 1, "INTEGER", true, null))
        val _foreignKeysExcursionFeatureCrossRef: MutableSet<Nothing> = LinkedHashSet()
        val _indicesExcursionFeatureCrossRef: MutableSet<Index> = LinkedHashSet()
        // This mirrors the `featureCrossRef` index created in a(): non-unique, over `featureId`
        // ascending, with the same name.
        _indicesExcursionFeatureCrossRef.add(Index("index_featureCrossRef_featureId", false,
                listOf("featureId"), listOf("ASC")))
        val _infoExcursionFeatureCrossRef: TableInfo = TableInfo("featureCrossRef", _columnsExcursionFeatureCrossRef, _foreignKeysExcursionFeatureCrossRef, _indicesExcursionFeatureCrossRef)
        val _existingExcursionFeatureCrossRef: TableInfo = AuthState.readTableInfo(connection, "featureCrossRef")
        if (!_infoExcursionFeatureCrossRef.equals(_existingExcursionFeatureCrossRef)) {
            return ValidationResult(false, "featureCrossRef(com.norvilio.database.entities.relations.ExcursionFeatureCrossRef).\n"
                    + " Expected:\n" + _infoExcursionFeatureCrossRef + "\n"
                    + " Found:\n" + _existingExcursionFeatureCrossRef, 2)
        }
        val _columnsAgendaEntity: MutableMap<String, Column> = LinkedHashMap()
        _columnsAgendaEntity.put("agendaId", Column("agendaId", 1, 1, "INTEGER", true, null))
        _columnsAgendaEntity.put("name", Column("name", 0, 1, "TEXT", false, null))
        _columnsAgendaEntity.put("agendaName", Column("agendaName", 0, 1, "TEXT", false, null))
        _columnsAgendaEntity.put("agendaDate", Column("agendaDate", 0, 1, "INTEGER", false, null))
        _columnsAgendaEntity.put("moveTime", Column("moveTime", 0, 1, "INTEGER", false, null))
        _columnsAgendaEntity.put("distance", Column("distance", 0, 1, "REAL", false, null))
        _columnsAgendaEntity.put("totalTime", Column("totalTime", 0, 1, "INTEGER", false, null))
        val _foreignKeysAgendaEntity: MutableSet<Nothing> = LinkedHashSet()
        val _indicesAgendaEntity: MutableSet<Index> = LinkedHashSet()
        val _infoAgendaEntity: TableInfo = TableInfo("agenda", _columnsAgendaEntity, _foreignKeysAgendaEntity, _indicesAgendaEntity)
        val _existingAgendaEntity: TableInfo = AuthState.readTableInfo(connection, "agenda")
        if (!_infoAgendaEntity.equals(_existingAgendaEntity)) {
            return ValidationResult(false, "agenda(com.norvilio.database.entities.AgendaEntity).\n"
                    + " Expected:\n" + _infoAgendaEntity + "\n"
                    + " Found:\n" + _existingAgendaEntity, 2)
        }
        val _columnsJourneyEntity: MutableMap<String, Column> = LinkedHashMap()
        _columnsJourneyEntity.put("journeyId", Column("journeyId", 1, 1, "INTEGER", true, null))
        _columnsJourneyEntity.put("name", Column("name", 0, 1, "TEXT", true, null))
        _columnsJourneyEntity.put("created", Column("created", 0, 1, "TEXT", true, null))
        _columnsJourneyEntity.put("modified", Column("modified", 0, 1, "TEXT", true, null))
        _columnsJourneyEntity.put("date", Column("date", 0, 1, "INTEGER", false, null))
        _columnsJourneyEntity.put("transportationType", Column("transportationType", 0, 1, "TEXT", true, null))
        val _foreignKeysJourneyEntity: MutableSet<Nothing> = LinkedHashSet()
        val _indicesJourneyEntity: MutableSet<Index> = LinkedHashSet()
        val _infoJourneyEntity: TableInfo = TableInfo("journey", _columnsJourneyEntity, _foreignKeysJourneyEntity, _indicesJourneyEntity)
        val _existingJourneyEntity: TableInfo = AuthState.readTableInfo(connection, "journey")
        if (!_infoJourneyEntity.equals(_existingJourneyEntity)) {
            return ValidationResult(false, "journey(com.norvilio.database.entities.JourneyEntity).\n"
                    + " Expected:\n" + _infoJourneyEntity + "\n"
                    + " Found:\n" + _existingJourneyEntity, 2)
        }
        val _columnsStageEntity: MutableMap<String, Column> = LinkedHashMap()
        // Only `stageId` and `stageType` are expected as NOT NULL. Every other stage column must
        // stay nullable here and in the CREATE statement.
        _columnsStageEntity.put("stageId", Column("stageId", 1, 1, "INTEGER", true, null))
        _columnsStageEntity.put("stageType", Column("stageType", 0, 1, "TEXT", true, null))
        _columnsStageEntity.put("description", Column("description", 0, 1, "TEXT", false, null))
        // Here `id` is an ordinary nullable column with key position 0, unlike `excursion`, where
        // `id` is the primary key.
        _columnsStageEntity.put("id", Column("id", 0, 1, "INTEGER", false, null))
        _columnsStageEntity.put("lat", Column("lat", 0, 1, "REAL", false, null))
        _columnsStageEntity.put("lng", Column("lng", 0, 1, "REAL", false, null))
        _columnsStageEntity.put("slug", Column("slug", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("title", Column("title", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("type", Column("type", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("is_favorite", Column("is_favorite", 0, 1, "INTEGER", false, null))
        _columnsStageEntity.put("visited", Column("visited", 0, 1, "INTEGER", false, null))
        _columnsStageEntity.put("uri", Column("uri", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("score", Column("score", 0, 1, "INTEGER", false, null))
        _columnsStageEntity.put("localTransportInfo", Column("localTransportInfo", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("altText", Column("altText", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("copyright", Column("copyright", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("mainImageId", Column("mainImageId", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("imageUrl", Column("imageUrl", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("thumbUrl1x", Column("thumbUrl1x", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("thumbUrl2x", Column("thumbUrl2x", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("cardUrl1x", Column("cardUrl1x", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("cardUrl2x", Column("cardUrl2x", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("mobileUrl", Column("mobileUrl", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("regionId", Column("regionId", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("regionTitle", Column("regionTitle", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("openingHoursDescription", Column("openingHoursDescription", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("city", Column("city", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("street", Column("street", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("streetNumber", Column("streetNumber", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("zipCode", Column("zipCode", 0, 1, "INTEGER", false, null))
        _columnsStageEntity.put("email", Column("email", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("website", Column("website", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("phone", Column("phone", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("name", Column("name", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("adultsDescription", Column("adultsDescription", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("adults", Column("adults", 0, 1, "REAL", false, null))
        _columnsStageEntity.put("young", Column("young", 0, 1, "REAL", false, null))
        _columnsStageEntity.put("youngDescription", Column("youngDescription", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("personalLocationid", Column("personalLocationid", 0, 1, "INTEGER", false, null))
        _columnsStageEntity.put("personalLocationname", Column("personalLocationname", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("personalLocationlat", Column("personalLocationlat", 0, 1, "REAL", false, null))
        _columnsStageEntity.put("personalLocationlng", Column("personalLocationlng", 0, 1, "REAL", false, null))
        _columnsStageEntity.put("nextStageDistanceInfocartype", Column("nextStageDistanceInfocartype", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("nextStageDistanceInfocardistanceInKm", Column("nextStageDistanceInfocardistanceInKm", 0, 1, "REAL", false, null))
        _columnsStageEntity.put("nextStageDistanceInfocardurationInMinutes", Column("nextStageDistanceInfocardurationInMinutes", 0, 1, "INTEGER", false, null))
        _columnsStageEntity.put("nextStageDistanceInfobicycletype", Column("nextStageDistanceInfobicycletype", 0, 1, "TEXT", false, null))
        _columnsStageEntity.put("nextStageDistanceInfobicycledistanceInKm", Column("nextStageDistanceInfobicycledistanceInKm", 0, 1, "REAL", false, null))
        _columnsStageEntity.put("nextStageDistanceInfobicycledurationInMinutes", Column("nextStageDistanceInfobicycledurationInMinutes", 0, 1, "INTEGER", false, null))
        val _foreignKeysStageEntity: MutableSet<Nothing> = LinkedHashSet()
        val _indicesStageEntity: MutableSet<Index> = LinkedHashSet()
        val _infoStageEntity: TableInfo = TableInfo("stage", _columnsStageEntity, _foreignKeysStageEntity, _indicesStageEntity)
        val _existingStageEntity: TableInfo = AuthState.readTableInfo(connection, "stage")
        if (!_infoStageEntity.equals(_existingStageEntity)) {
            return ValidationResult(false, "stage(com.norvilio.database.entities.StageEntity).\n"
                    + " Expected:\n" + _infoStageEntity + "\n"
                    + " Found:\n" + _existingStageEntity, 2)
        }
        val _columnsAgendaStageCrossRef: MutableMap<String, Column> = LinkedHashMap()
        _columnsAgendaStageCrossRef.put("agendaId", Column("agendaId", 1, 1, "INTEGER", true, null))
        // Position 2 marks `stageId` as the second column of the composite key (`agendaId`,
        // `stageId`).
        _columnsAgendaStageCrossRef.put("stageId", Column("stageId", 2, 1, "INTEGER", true, null))
        val _foreignKeysAgendaStageCrossRef: MutableSet<Nothing> = LinkedHashSet()
        val _indicesAgendaStageCrossRef: MutableSet<Index> = LinkedHashSet()
        // This must match the index created in a() by name, uniqueness, column and sort order.
        _indicesAgendaStageCrossRef.add(Index("index_agendaStageCrossRef_stageId", false,
                listOf("stageId"), listOf("ASC")))
        val _infoAgendaStageCrossRef: TableInfo = TableInfo("agendaStageCrossRef", _columnsAgendaStageCrossRef, _foreignKeysAgendaStageCrossRef, _indicesAgendaStageCrossRef)
        val _existingAgendaStageCrossRef: TableInfo = AuthState.readTableInfo(connection, "agendaStageCrossRef")
        if (!_infoAgendaStageCrossRef.equals(_existingAgendaStageCrossRef)) {
            return ValidationResult(false, "agendaStageCrossRef(com.norvilio.database.entities.relations.AgendaStageCrossRef).\n"
                    + " Expected:\n" + _infoAgendaStageCrossRef + "\n"
                    + " Found:\n" + _existingAgendaStageCrossRef, 2)
        }
        val _columnsJourneyAgendaCrossRef: MutableMap<String, Column> = LinkedHashMap()
        _columnsJourneyAgendaCrossRef.put("journeyId", Column("journeyId", 1, 1, "INTEGER", true, null))
        _columnsJourneyAgendaCrossRef.put("agendaId", Column("agendaId", 2, 1, "INTEGER", true, null))
        val _foreignKeysJourneyAgendaCrossRef: MutableSet<Nothing> = LinkedHashSet()
        val _indicesJourneyAgendaCrossRef: MutableSet<Index> = LinkedHashSet()
        // This must match the `journeyAgendaCrossRef` index created in a() by name, uniqueness,
        // column and sort order.
        _indicesJourneyAgendaCrossRef.add(Index("index_journeyAgendaCrossRef_agendaId", false,
                listOf("agendaId"), listOf("ASC")))
        val _infoJourneyAgendaCrossRef: TableInfo = TableInfo("journeyAgendaCrossRef", _columnsJourneyAgendaCrossRef, _foreignKeysJourneyAgendaCrossRef, _indicesJourneyAgendaCrossRef)
        val _existingJourneyAgendaCrossRef: TableInfo = AuthState.readTableInfo(connection, "journeyAgendaCrossRef")
        if (!_infoJourneyAgendaCrossRef.equals(_existingJourneyAgendaCrossRef)) {
            return ValidationResult(false, "journeyAgendaCrossRef(com.norvilio.database.entities.relations.JourneyAgendaCrossRef).\n"
                    + " Expected:\n" + _infoJourneyAgendaCrossRef + "\n"
                    + " Found:\n" + _existingJourneyAgendaCrossRef, 2)
        }
        // This is reached only when all twelve tables matched their expected layout.
        // room_master_table is not part of the check.
        return ValidationResult(true, null, 2)
    }
}
