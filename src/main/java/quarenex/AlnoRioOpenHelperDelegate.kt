/*
 * Describes the Room schema for a database of twelve tables, and lets Room build it, drop it,
 * react to lifecycle events and check an existing file against it. Room calls createAllTables() on
 * a new database, and that method also stores the identity hash in room_master_table.
 * dropAllTables() is used when Room rebuilds the database, and onValidateSchema() checks, one
 * table at a time, that the file still matches the layout built here. The only state is the
 * `database` reference, which onOpen() hands the connection to for invalidation tracking. Every
 * table name, column and index appears in several methods, and these copies have to change
 * together.
 */
package quarenex

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.norvilio.database.AlnoRioDatabase_Impl

/**
 * The second constructor argument is the same hash string that createAllTables() writes into room_master_table.
 * Both are plain literals and nothing keeps them in step, so a schema change must edit both
 * together.
 */
class AlnoRioOpenHelperDelegate(
    @JvmField val database: AlnoRioDatabase_Impl
) : RoomOpenDelegate(37, "7bf4a8dbe13a4cc6e38fbcd24302cf57", "e0c2f2928d498cd843b3431ef0898aac") {

    // Creates all tables and indices and stores the identity hash
    override fun createAllTables(connection: SQLiteConnection) {
        // Creates the `card` table, keyed by `entryId`. `order` is backticked in every statement
        // because ORDER is an SQL keyword. Without the quotes this statement would fail to parse.
        // The `person_` and `pending_invite_` columns are flattened groups kept in the same row,
        // and none of them has NOT NULL, so a card can exist without them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `card` (`entryId` INTEGER NOT NULL, `cardNumber` INTEGER NOT NULL, `order` INTEGER NOT NULL, `status` TEXT NOT NULL, `ticketName` TEXT NOT NULL, `validFrom` TEXT, `validTo` TEXT, `ageGroup` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `image` TEXT, `isRegistered` INTEGER NOT NULL, `savings` REAL NOT NULL, `visited` INTEGER NOT NULL, `adultCardUpgradeAt` TEXT, `person_gender` TEXT, `person_firstName` TEXT, `person_lastName` TEXT, `person_dateOfBirth` TEXT, `person_email` TEXT, `person_address_street` TEXT, `person_address_streetNumber` TEXT, `person_address_streetNumberSuffix` TEXT, `person_address_zip` TEXT, `person_address_city` TEXT, `person_address_countryCode` TEXT, `pending_invite_entryId` INTEGER, `pending_invite_email` TEXT, PRIMARY KEY(`entryId`))")
        // The lowercase name `pendinginvite` is repeated in dropAllTables() and in the
        // TableInfo.read() call. A rename must reach all three places.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pendinginvite` (`entryId` INTEGER NOT NULL, `email` TEXT NOT NULL, PRIMARY KEY(`entryId`))")
        // The key `id` is the second column in this statement. Validation checks each column's
        // place in the PRIMARY KEY clause, not its place in the column list. `visited` has no NOT
        // NULL here, unlike the column of the same name in `card`.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `excursion` (`description` TEXT NOT NULL, `id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, `visited` INTEGER, `uri` TEXT, `score` INTEGER NOT NULL, `localTransportInfo` TEXT, `altText` TEXT NOT NULL, `copyright` TEXT NOT NULL, `mainImageId` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `thumbUrl1x` TEXT NOT NULL, `thumbUrl2x` TEXT NOT NULL, `cardUrl1x` TEXT NOT NULL, `cardUrl2x` TEXT NOT NULL, `mobileUrl` TEXT NOT NULL, `regionId` TEXT NOT NULL, `regionTitle` TEXT NOT NULL, `openingHoursDescription` TEXT, `city` TEXT NOT NULL, `street` TEXT NOT NULL, `streetNumber` TEXT NOT NULL, `zipCode` INTEGER NOT NULL, `email` TEXT NOT NULL, `website` TEXT NOT NULL, `phone` TEXT NOT NULL, `name` TEXT NOT NULL, `adultsDescription` TEXT, `adults` REAL NOT NULL, `young` REAL NOT NULL, `youngDescription` TEXT, PRIMARY KEY(`id`))")
        // Shares `title`, `idType` and `color` with `features`, and adds the NOT NULL
        // `showInCategorySelection` column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`categoryId` INTEGER NOT NULL, `title` TEXT NOT NULL, `idType` TEXT NOT NULL, `color` TEXT NOT NULL, `showInCategorySelection` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))")
        // Same layout as `categories` without the extra selection column, keyed by `featureId`.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `features` (`featureId` INTEGER NOT NULL, `title` TEXT NOT NULL, `idType` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`featureId`))")
        // The two-column key lets each (`id`, `categoryId`) pair occur once. A plain insert of a
        // pair that is already stored fails with a constraint error.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `categoryCrossRef` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, PRIMARY KEY(`id`, `categoryId`))")
        // The primary-key index starts with `id`, so it cannot serve lookups on `categoryId`
        // alone. This separate index covers lookups by category.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_categoryCrossRef_categoryId` ON `categoryCrossRef` (`categoryId`)")
        // Same link-table pattern as `categoryCrossRef`, with `featureId` as the second key
        // column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `featureCrossRef` (`id` INTEGER NOT NULL, `featureId` INTEGER NOT NULL, PRIMARY KEY(`id`, `featureId`))")
        // Covers lookups by `featureId` alone, which the composite key index starting with `id`
        // does not serve.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_featureCrossRef_featureId` ON `featureCrossRef` (`featureId`)")
        // Every column except the key `agendaId` may be NULL, so an agenda row can be stored with
        // only its id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `agenda` (`agendaId` INTEGER NOT NULL, `name` TEXT, `agendaName` TEXT, `agendaDate` INTEGER, `moveTime` INTEGER, `distance` REAL, `totalTime` INTEGER, PRIMARY KEY(`agendaId`))")
        // `created` and `modified` are TEXT, while `date` is a nullable INTEGER. Validation
        // expects exactly these type names and nullabilities.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `journey` (`journeyId` INTEGER NOT NULL, `name` TEXT NOT NULL, `created` TEXT NOT NULL, `modified` TEXT NOT NULL, `date` INTEGER, `transportationType` TEXT NOT NULL, PRIMARY KEY(`journeyId`))")
        // Only `stageId` and `stageType` are NOT NULL. The next block repeats the `excursion`
        // column names, all nullable here. They are followed by the `personalLocation` group and
        // by car and bicycle `nextStageDistanceInfo` groups, which a stage row may leave empty.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stage` (`stageId` INTEGER NOT NULL, `stageType` TEXT NOT NULL, `description` TEXT, `id` INTEGER, `lat` REAL, `lng` REAL, `slug` TEXT, `title` TEXT, `type` TEXT, `is_favorite` INTEGER, `visited` INTEGER, `uri` TEXT, `score` INTEGER, `localTransportInfo` TEXT, `altText` TEXT, `copyright` TEXT, `mainImageId` TEXT, `imageUrl` TEXT, `thumbUrl1x` TEXT, `thumbUrl2x` TEXT, `cardUrl1x` TEXT, `cardUrl2x` TEXT, `mobileUrl` TEXT, `regionId` TEXT, `regionTitle` TEXT, `openingHoursDescription` TEXT, `city` TEXT, `street` TEXT, `streetNumber` TEXT, `zipCode` INTEGER, `email` TEXT, `website` TEXT, `phone` TEXT, `name` TEXT, `adultsDescription` TEXT, `adults` REAL, `young` REAL, `youngDescription` TEXT, `personalLocationid` INTEGER, `personalLocationname` TEXT, `personalLocationlat` REAL, `personalLocationlng` REAL, `nextStageDistanceInfocartype` TEXT, `nextStageDistanceInfocardistanceInKm` REAL, `nextStageDistanceInfocardurationInMinutes` INTEGER, `nextStageDistanceInfobicycletype` TEXT, `nextStageDistanceInfobicycledistanceInKm` REAL, `nextStageDistanceInfobicycledurationInMinutes` INTEGER, PRIMARY KEY(`stageId`))")
        // Links agendas to stages, with each (`agendaId`, `stageId`) pair allowed once.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `agendaStageCrossRef` (`agendaId` INTEGER NOT NULL, `stageId` INTEGER NOT NULL, PRIMARY KEY(`agendaId`, `stageId`))")
        // Serves lookups by `stageId` alone, which the key index starting with `agendaId` cannot
        // do.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_agendaStageCrossRef_stageId` ON `agendaStageCrossRef` (`stageId`)")
        // Links journeys to agendas, with each (`journeyId`, `agendaId`) pair allowed once.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `journeyAgendaCrossRef` (`journeyId` INTEGER NOT NULL, `agendaId` INTEGER NOT NULL, PRIMARY KEY(`journeyId`, `agendaId`))")
        // Serves lookups by `agendaId` alone, the second key column.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_journeyAgendaCrossRef_agendaId` ON `journeyAgendaCrossRef` (`agendaId`)")
        // room_master_table is not dropped by dropAllTables() and is not checked by onValidateSchema().
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Because the id is fixed, the table holds a single row. Running createAllTables() again
        // replaces that row instead of adding a second one. Every CREATE above uses IF NOT EXISTS,
        // so a rerun leaves tables that already exist untouched, including any stale columns.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bf4a8dbe13a4cc6e38fbcd24302cf57')")
    }

    // Drops all tables
    override fun dropAllTables(connection: SQLiteConnection) {
        // None of the tables has a FOREIGN KEY clause, so the drop order cannot trip a constraint.
        // SQLite removes a table's indices along with it, so no DROP INDEX is needed. Each table
        // created in createAllTables() needs its own line here.
        connection.execSQL("DROP TABLE IF EXISTS `card`")
        connection.execSQL("DROP TABLE IF EXISTS `pendinginvite`")
        connection.execSQL("DROP TABLE IF EXISTS `excursion`")
        connection.execSQL("DROP TABLE IF EXISTS `categories`")
        connection.execSQL("DROP TABLE IF EXISTS `features`")
        // Dropping this table also removes `index_categoryCrossRef_categoryId`.
        connection.execSQL("DROP TABLE IF EXISTS `categoryCrossRef`")
        // Dropping this table also removes `index_featureCrossRef_featureId`.
        connection.execSQL("DROP TABLE IF EXISTS `featureCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `agenda`")
        connection.execSQL("DROP TABLE IF EXISTS `journey`")
        connection.execSQL("DROP TABLE IF EXISTS `stage`")
        // Dropping this table also removes `index_agendaStageCrossRef_stageId`.
        connection.execSQL("DROP TABLE IF EXISTS `agendaStageCrossRef`")
        // Dropping this table also removes `index_journeyAgendaCrossRef_agendaId`. After this line
        // only room_master_table remains.
        connection.execSQL("DROP TABLE IF EXISTS `journeyAgendaCrossRef`")
    }

    /**
     * No extra work is done after the tables are created, so the hook is left empty.
     */
    override fun onCreate(connection: SQLiteConnection) {}

    // Passes the opened connection on to the database
    override fun onOpen(connection: SQLiteConnection) {
        // Room's invalidation tracker uses this connection to follow table changes and notify
        // observers of them.
        database.initInvalidationTracker(connection)
    }

    /**
     * No extra work is done after migrations. Room runs onValidateSchema() at that point.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {}

    /**
     * Runs before any migration step.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any triggers that Room creates to keep FTS tables in sync, so migrations see the
        // tables without them. None of the tables created here is an FTS table.
        dropFtsSyncTriggers(connection)
    }

    // Compares each expected table layout with the one found in the database
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Each entry here must mirror a column of the matching CREATE TABLE statement in createAllTables(). A
        // column added, renamed or retyped in only one of the two places makes this check report
        // `card` as mismatched.
        val _columnsCard: MutableMap<String, Column> = LinkedHashMap()
        // The fourth argument follows the column's place in the PRIMARY KEY clause: 1 for a
        // single-column key, 1 and 2 for the two-column keys, and 0 for columns outside the key.
        // The boolean is true exactly where the CREATE statement says NOT NULL.
        _columnsCard.put("entryId", Column("entryId", "INTEGER", true, 1, null, 1))
        // Column arguments are the name, the type, not-null, the primary-key position, the
        // expected default (null because no CREATE statement has a DEFAULT clause) and the source
        // marker 1. For example, `cardNumber` is NOT NULL and outside the key, giving true and 0.
        _columnsCard.put("cardNumber", Column("cardNumber", "INTEGER", true, 0, null, 1))
        // The name is given without backticks, as SQLite reports it when the table is read back.
        _columnsCard.put("order", Column("order", "INTEGER", true, 0, null, 1))
        _columnsCard.put("status", Column("status", "TEXT", true, 0, null, 1))
        _columnsCard.put("ticketName", Column("ticketName", "TEXT", true, 0, null, 1))
        // `validFrom` has no NOT NULL in the CREATE statement, so the flag is false.
        _columnsCard.put("validFrom", Column("validFrom", "TEXT", false, 0, null, 1))
        _columnsCard.put("validTo", Column("validTo", "TEXT", false, 0, null, 1))
        _columnsCard.put("ageGroup", Column("ageGroup", "TEXT", true, 0, null, 1))
        _columnsCard.put("qrCode", Column("qrCode", "TEXT", true, 0, null, 1))
        _columnsCard.put("image", Column("image", "TEXT", false, 0, null, 1))
        _columnsCard.put("isRegistered", Column("isRegistered", "INTEGER", true, 0, null, 1))
        _columnsCard.put("savings", Column("savings", "REAL", true, 0, null, 1))
        _columnsCard.put("visited", Column("visited", "INTEGER", true, 0, null, 1))
        _columnsCard.put("adultCardUpgradeAt", Column("adultCardUpgradeAt", "TEXT", false, 0, null, 1))
        // Every `person_` column is nullable in the CREATE statement, so each of these entries has
        // false.
        _columnsCard.put("person_gender", Column("person_gender", "TEXT", false, 0, null, 1))
        _columnsCard.put("person_firstName", Column("person_firstName", "TEXT", false, 0, null, 1))
        _columnsCard.put("person_lastName", Column("person_lastName", "TEXT", false, 0, null, 1))
        _columnsCard.put("person_dateOfBirth", Column("person_dateOfBirth", "TEXT", false, 0, null, 1))
        _columnsCard.put("person_email", Column("person_email", "TEXT", false, 0, null, 1))
        _columnsCard.put("person_address_street", Column("person_address_street", "TEXT", false, 0, null, 1))
        _columnsCard.put("person_address_streetNumber", Column("person_address_streetNumber", "TEXT", false, 0, null, 1))
        _columnsCard.put("person_address_streetNumberSuffix", Column("person_address_streetNumberSuffix", "TEXT", false, 0, null, 1))
        _columnsCard.put("person_address_zip", Column("person_address_zip", "TEXT", false, 0, null, 1))
        _columnsCard.put("person_address_city", Column("person_address_city", "TEXT", false, 0, null, 1))
        _columnsCard.put("person_address_countryCode", Column("person_address_countryCode", "TEXT", false, 0, null, 1))
        // These two columns belong to `card` itself. No foreign key ties them to the
        // `pendinginvite` table, and the expected foreign-key set stays empty.
        _columnsCard.put("pending_invite_entryId", Column("pending_invite_entryId", "INTEGER", false, 0, null, 1))
        _columnsCard.put("pending_invite_email", Column("pending_invite_email", "TEXT", false, 0, null, 1))
        // It is empty because the CREATE statement has no REFERENCES clause. A foreign key found
        // on the stored table would make the two layouts unequal.
        val _foreignKeysCard: MutableSet<Nothing> = LinkedHashSet()
        // No CREATE INDEX targets `card`, so no index is expected for it.
        val _indicesCard: MutableSet<Index> = LinkedHashSet()
        // Combines the name, columns, foreign keys and indices into the layout the stored table is
        // compared with.
        val _infoCard: TableInfo = TableInfo("card", _columnsCard, _foreignKeysCard, _indicesCard)
        // The expected layout is compared against what the connection reports for the table named
        // here. The name must match the one used in createAllTables() and dropAllTables().
        val _existingCard: TableInfo = TableInfo.read(connection, "card")
        // The method returns at the first table that differs, so later tables are not checked in
        // that run. The check order follows the order of creation.
        if (!_infoCard.equals(_existingCard)) {
            // The message names the table and its entity class, then prints both layouts. For
            // example, if `savings` were missing from the file, the Found block would lack it
            // while the Expected block still lists it.
            return ValidationResult(false, "card(com.norvilio.database.entities.AlnoRioEntity).\n"
                    + " Expected:\n" + _infoCard + "\n"
                    + " Found:\n" + _existingCard)
        }
        // Same build-read-compare pattern as for `card`, here for a two-column table keyed by
        // `entryId`.
        val _columnsPendingCardInviteEntity: MutableMap<String, Column> = LinkedHashMap()
        _columnsPendingCardInviteEntity.put("entryId", Column("entryId", "INTEGER", true, 1, null, 1))
        _columnsPendingCardInviteEntity.put("email", Column("email", "TEXT", true, 0, null, 1))
        val _foreignKeysPendingCardInviteEntity: MutableSet<Nothing> = LinkedHashSet()
        val _indicesPendingCardInviteEntity: MutableSet<Index> = LinkedHashSet()
        // The string "pendinginvite" is what gets compared and read, not the variable name.
        val _infoPendingCardInviteEntity: TableInfo = TableInfo("pendinginvite", _columnsPendingCardInviteEntity, _foreignKeysPendingCardInviteEntity, _indicesPendingCardInviteEntity)
        val _existingPendingCardInviteEntity: TableInfo = TableInfo.read(connection, "pendinginvite")
        if (!_infoPendingCardInviteEntity.equals(_existingPendingCardInviteEntity)) {
            return ValidationResult(false, "pendinginvite(com.norvilio.database.entities.PendingCardInviteEntity).\n"
                    + " Expected:\n" + _infoPendingCardInviteEntity + "\n"
                    + " Found:\n" + _existingPendingCardInviteEntity)
        }
        // The entries follow the CREATE order. `description` comes first with position 0, and `id`
        // below carries position 1.
        val _columnsExcursionEntity: MutableMap<String, Column> = LinkedHashMap()
        _columnsExcursionEntity.put("description", Column("description", "TEXT", true, 0, null, 1))
        // The key column sits second in the map, but its primary-key position is 1 because it is
        // the only column in PRIMARY KEY(`id`).
        _columnsExcursionEntity.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsExcursionEntity.put("lat", Column("lat", "REAL", true, 0, null, 1))
        _columnsExcursionEntity.put("lng", Column("lng", "REAL", true, 0, null, 1))
        _columnsExcursionEntity.put("slug", Column("slug", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("title", Column("title", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("type", Column("type", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("is_favorite", Column("is_favorite", "INTEGER", true, 0, null, 1))
        // This is false, unlike `card`'s `visited`, matching the missing NOT NULL in the
        // `excursion` statement.
        _columnsExcursionEntity.put("visited", Column("visited", "INTEGER", false, 0, null, 1))
        _columnsExcursionEntity.put("uri", Column("uri", "TEXT", false, 0, null, 1))
        _columnsExcursionEntity.put("score", Column("score", "INTEGER", true, 0, null, 1))
        _columnsExcursionEntity.put("localTransportInfo", Column("localTransportInfo", "TEXT", false, 0, null, 1))
        _columnsExcursionEntity.put("altText", Column("altText", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("copyright", Column("copyright", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("mainImageId", Column("mainImageId", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("imageUrl", Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("thumbUrl1x", Column("thumbUrl1x", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("thumbUrl2x", Column("thumbUrl2x", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("cardUrl1x", Column("cardUrl1x", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("cardUrl2x", Column("cardUrl2x", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("mobileUrl", Column("mobileUrl", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("regionId", Column("regionId", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("regionTitle", Column("regionTitle", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("openingHoursDescription", Column("openingHoursDescription", "TEXT", false, 0, null, 1))
        _columnsExcursionEntity.put("city", Column("city", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("street", Column("street", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("streetNumber", Column("streetNumber", "TEXT", true, 0, null, 1))
        // `zipCode` is expected as INTEGER here, while `card` stores `person_address_zip` as TEXT.
        _columnsExcursionEntity.put("zipCode", Column("zipCode", "INTEGER", true, 0, null, 1))
        _columnsExcursionEntity.put("email", Column("email", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("website", Column("website", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("phone", Column("phone", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("name", Column("name", "TEXT", true, 0, null, 1))
        _columnsExcursionEntity.put("adultsDescription", Column("adultsDescription", "TEXT", false, 0, null, 1))
        _columnsExcursionEntity.put("adults", Column("adults", "REAL", true, 0, null, 1))
        _columnsExcursionEntity.put("young", Column("young", "REAL", true, 0, null, 1))
        _columnsExcursionEntity.put("youngDescription", Column("youngDescription", "TEXT", false, 0, null, 1))
        val _foreignKeysExcursionEntity: MutableSet<Nothing> = LinkedHashSet()
        val _indicesExcursionEntity: MutableSet<Index> = LinkedHashSet()
        // No index or foreign key is expected for `excursion`.
        val _infoExcursionEntity: TableInfo = TableInfo("excursion", _columnsExcursionEntity, _foreignKeysExcursionEntity, _indicesExcursionEntity)
        val _existingExcursionEntity: TableInfo = TableInfo.read(connection, "excursion")
        if (!_infoExcursionEntity.equals(_existingExcursionEntity)) {
            return ValidationResult(false, "excursion(com.norvilio.database.entities.ExcursionEntity).\n"
                    + " Expected:\n" + _infoExcursionEntity + "\n"
                    + " Found:\n" + _existingExcursionEntity)
        }
        // The variable names use entity names, but the table checked is `categories`.
        val _columnsExcursionCategoryEntity: MutableMap<String, Column> = LinkedHashMap()
        _columnsExcursionCategoryEntity.put("categoryId", Column("categoryId", "INTEGER", true, 1, null, 1))
        _columnsExcursionCategoryEntity.put("title", Column("title", "TEXT", true, 0, null, 1))
        _columnsExcursionCategoryEntity.put("idType", Column("idType", "TEXT", true, 0, null, 1))
        _columnsExcursionCategoryEntity.put("color", Column("color", "TEXT", true, 0, null, 1))
        _columnsExcursionCategoryEntity.put("showInCategorySelection", Column("showInCategorySelection", "INTEGER", true, 0, null, 1))
        val _foreignKeysExcursionCategoryEntity: MutableSet<Nothing> = LinkedHashSet()
        val _indicesExcursionCategoryEntity: MutableSet<Index> = LinkedHashSet()
        // The table name here must equal the one in createAllTables() and dropAllTables().
        val _infoExcursionCategoryEntity: TableInfo = TableInfo("categories", _columnsExcursionCategoryEntity, _foreignKeysExcursionCategoryEntity, _indicesExcursionCategoryEntity)
        val _existingExcursionCategoryEntity: TableInfo = TableInfo.read(connection, "categories")
        if (!_infoExcursionCategoryEntity.equals(_existingExcursionCategoryEntity)) {
            return ValidationResult(false, "categories(com.norvilio.database.entities.ExcursionCategoryEntity).\n"
                    + " Expected:\n" + _infoExcursionCategoryEntity + "\n"
                    + " Found:\n" + _existingExcursionCategoryEntity)
        }
        // Checks `features`, keyed by `featureId`, with three NOT NULL text columns.
        val _columnsExcursionFeatureEntity: MutableMap<String, Column> = LinkedHashMap()
        _columnsExcursionFeatureEntity.put("featureId", Column("featureId", "INTEGER", true, 1, null, 1))
        _columnsExcursionFeatureEntity.put("title", Column("title", "TEXT", true, 0, null, 1))
        _columnsExcursionFeatureEntity.put("idType", Column("idType", "TEXT", true, 0, null, 1))
        _columnsExcursionFeatureEntity.put("color", Column("color", "TEXT", true, 0, null, 1))
        val _foreignKeysExcursionFeatureEntity: MutableSet<Nothing> = LinkedHashSet()
        val _indicesExcursionFeatureEntity: MutableSet<Index> = LinkedHashSet()
        val _infoExcursionFeatureEntity: TableInfo = TableInfo("features", _columnsExcursionFeatureEntity, _foreignKeysExcursionFeatureEntity, _indicesExcursionFeatureEntity)
        val _existingExcursionFeatureEntity: TableInfo = TableInfo.read(connection, "features")
        if (!_infoExcursionFeatureEntity.equals(_existingExcursionFeatureEntity)) {
            return ValidationResult(false, "features(com.norvilio.database.entities.ExcursionFeatureEntity).\n"
                    + " Expected:\n" + _infoExcursionFeatureEntity + "\n"
                    + " Found:\n" + _existingExcursionFeatureEntity)
        }
        // Positions follow PRIMARY KEY(`id`, `categoryId`): `id` is 1 and `categoryId` is 2.
        // Swapping them in either place makes the check fail.
        val _columnsExcursionCategoryCrossRef: MutableMap<String, Column> = LinkedHashMap()
        _columnsExcursionCategoryCrossRef.put("id", Column("id", "INTEGER", true, 1, null, 1))
        // Position 2 marks this as the second column of the composite key.
        _columnsExcursionCategoryCrossRef.put("categoryId", Column("categoryId", "INTEGER", true, 2, null, 1))
        val _foreignKeysExcursionCategoryCrossRef: MutableSet<Nothing> = LinkedHashSet()
        val _indicesExcursionCategoryCrossRef: MutableSet<Index> = LinkedHashSet()
        // The arguments are the index name, unique set to false, the single column `categoryId`
        // and its ascending order, matching the CREATE INDEX statement.
        _indicesExcursionCategoryCrossRef.add(Index("index_categoryCrossRef_categoryId", false,
                listOf("categoryId"), listOf("ASC")))
        // The expected layout includes one index, so a stored table lacking it does not match.
        val _infoExcursionCategoryCrossRef: TableInfo = TableInfo("categoryCrossRef", _columnsExcursionCategoryCrossRef, _foreignKeysExcursionCategoryCrossRef, _indicesExcursionCategoryCrossRef)
        val _existingExcursionCategoryCrossRef: TableInfo = TableInfo.read(connection, "categoryCrossRef")
        if (!_infoExcursionCategoryCrossRef.equals(_existingExcursionCategoryCrossRef)) {
            return ValidationResult(false, "categoryCrossRef(com.norvilio.database.entities.relations.ExcursionCategoryCrossRef).\n"
                    + " Expected:\n" + _infoExcursionCategoryCrossRef + "\n"
                    + " Found:\n" + _existingExcursionCategoryCrossRef)
        }
        // Same composite-key pattern as `categoryCrossRef`, with `featureId` at position 2.
        val _columnsExcursionFeatureCrossRef: MutableMap<String, Column> = LinkedHashMap()
        _columnsExcursionFeatureCrossRef.put("id", Column("id", "INTEGER", true, 1, null, 1))
        // Position 2 matches the second place of `featureId` in the PRIMARY KEY clause.
        _columnsExcursionFeatureCrossRef.put("featureId", Column("featureId", "INTEGER", true, 2, null, 1))
        val _foreignKeysExcursionFeatureCrossRef: MutableSet<Nothing> = LinkedHashSet()
        val _indicesExcursionFeatureCrossRef: MutableSet<Index> = LinkedHashSet()
        // This mirrors the `featureCrossRef` index created in createAllTables(): non-unique, over `featureId`
        // ascending, with the same name.
        _indicesExcursionFeatureCrossRef.add(Index("index_featureCrossRef_featureId", false,
                listOf("featureId"), listOf("ASC")))
        // The name string "featureCrossRef" has to match the CREATE and DROP statements.
        val _infoExcursionFeatureCrossRef: TableInfo = TableInfo("featureCrossRef", _columnsExcursionFeatureCrossRef, _foreignKeysExcursionFeatureCrossRef, _indicesExcursionFeatureCrossRef)
        val _existingExcursionFeatureCrossRef: TableInfo = TableInfo.read(connection, "featureCrossRef")
        if (!_infoExcursionFeatureCrossRef.equals(_existingExcursionFeatureCrossRef)) {
            return ValidationResult(false, "featureCrossRef(com.norvilio.database.entities.relations.ExcursionFeatureCrossRef).\n"
                    + " Expected:\n" + _infoExcursionFeatureCrossRef + "\n"
                    + " Found:\n" + _existingExcursionFeatureCrossRef)
        }
        // Only `agendaId` is not-null here, mirroring the CREATE statement, where every other
        // column is nullable.
        val _columnsAgendaEntity: MutableMap<String, Column> = LinkedHashMap()
        _columnsAgendaEntity.put("agendaId", Column("agendaId", "INTEGER", true, 1, null, 1))
        _columnsAgendaEntity.put("name", Column("name", "TEXT", false, 0, null, 1))
        _columnsAgendaEntity.put("agendaName", Column("agendaName", "TEXT", false, 0, null, 1))
        // `agendaDate` is a nullable INTEGER, so the flag is false and the type is INTEGER.
        _columnsAgendaEntity.put("agendaDate", Column("agendaDate", "INTEGER", false, 0, null, 1))
        _columnsAgendaEntity.put("moveTime", Column("moveTime", "INTEGER", false, 0, null, 1))
        _columnsAgendaEntity.put("distance", Column("distance", "REAL", false, 0, null, 1))
        _columnsAgendaEntity.put("totalTime", Column("totalTime", "INTEGER", false, 0, null, 1))
        val _foreignKeysAgendaEntity: MutableSet<Nothing> = LinkedHashSet()
        val _indicesAgendaEntity: MutableSet<Index> = LinkedHashSet()
        // No index or foreign key is expected for `agenda`.
        val _infoAgendaEntity: TableInfo = TableInfo("agenda", _columnsAgendaEntity, _foreignKeysAgendaEntity, _indicesAgendaEntity)
        val _existingAgendaEntity: TableInfo = TableInfo.read(connection, "agenda")
        if (!_infoAgendaEntity.equals(_existingAgendaEntity)) {
            return ValidationResult(false, "agenda(com.norvilio.database.entities.AgendaEntity).\n"
                    + " Expected:\n" + _infoAgendaEntity + "\n"
                    + " Found:\n" + _existingAgendaEntity)
        }
        // `journey` has only one nullable column, `date`.
        val _columnsJourneyEntity: MutableMap<String, Column> = LinkedHashMap()
        _columnsJourneyEntity.put("journeyId", Column("journeyId", "INTEGER", true, 1, null, 1))
        _columnsJourneyEntity.put("name", Column("name", "TEXT", true, 0, null, 1))
        _columnsJourneyEntity.put("created", Column("created", "TEXT", true, 0, null, 1))
        _columnsJourneyEntity.put("modified", Column("modified", "TEXT", true, 0, null, 1))
        // The single false flag in this table matches the missing NOT NULL on `date`.
        _columnsJourneyEntity.put("date", Column("date", "INTEGER", false, 0, null, 1))
        _columnsJourneyEntity.put("transportationType", Column("transportationType", "TEXT", true, 0, null, 1))
        val _foreignKeysJourneyEntity: MutableSet<Nothing> = LinkedHashSet()
        val _indicesJourneyEntity: MutableSet<Index> = LinkedHashSet()
        // The table name must stay identical to the one used in createAllTables().
        val _infoJourneyEntity: TableInfo = TableInfo("journey", _columnsJourneyEntity, _foreignKeysJourneyEntity, _indicesJourneyEntity)
        val _existingJourneyEntity: TableInfo = TableInfo.read(connection, "journey")
        if (!_infoJourneyEntity.equals(_existingJourneyEntity)) {
            return ValidationResult(false, "journey(com.norvilio.database.entities.JourneyEntity).\n"
                    + " Expected:\n" + _infoJourneyEntity + "\n"
                    + " Found:\n" + _existingJourneyEntity)
        }
        // Only the first two entries are not-null. Every other `stage` column is nullable, so the
        // flag is false throughout the rest of this block.
        val _columnsStageEntity: MutableMap<String, Column> = LinkedHashMap()
        _columnsStageEntity.put("stageId", Column("stageId", "INTEGER", true, 1, null, 1))
        // `stageType` is NOT NULL, so every stored stage has a type even when all other fields are
        // empty.
        _columnsStageEntity.put("stageType", Column("stageType", "TEXT", true, 0, null, 1))
        _columnsStageEntity.put("description", Column("description", "TEXT", false, 0, null, 1))
        // Here `id` is an ordinary nullable column with position 0, unlike in `excursion`, where
        // it is the key.
        _columnsStageEntity.put("id", Column("id", "INTEGER", false, 0, null, 1))
        _columnsStageEntity.put("lat", Column("lat", "REAL", false, 0, null, 1))
        _columnsStageEntity.put("lng", Column("lng", "REAL", false, 0, null, 1))
        _columnsStageEntity.put("slug", Column("slug", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("title", Column("title", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("type", Column("type", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("is_favorite", Column("is_favorite", "INTEGER", false, 0, null, 1))
        _columnsStageEntity.put("visited", Column("visited", "INTEGER", false, 0, null, 1))
        _columnsStageEntity.put("uri", Column("uri", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("score", Column("score", "INTEGER", false, 0, null, 1))
        _columnsStageEntity.put("localTransportInfo", Column("localTransportInfo", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("altText", Column("altText", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("copyright", Column("copyright", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("mainImageId", Column("mainImageId", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("imageUrl", Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("thumbUrl1x", Column("thumbUrl1x", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("thumbUrl2x", Column("thumbUrl2x", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("cardUrl1x", Column("cardUrl1x", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("cardUrl2x", Column("cardUrl2x", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("mobileUrl", Column("mobileUrl", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("regionId", Column("regionId", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("regionTitle", Column("regionTitle", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("openingHoursDescription", Column("openingHoursDescription", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("city", Column("city", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("street", Column("street", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("streetNumber", Column("streetNumber", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("zipCode", Column("zipCode", "INTEGER", false, 0, null, 1))
        _columnsStageEntity.put("email", Column("email", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("website", Column("website", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("phone", Column("phone", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("name", Column("name", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("adultsDescription", Column("adultsDescription", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("adults", Column("adults", "REAL", false, 0, null, 1))
        _columnsStageEntity.put("young", Column("young", "REAL", false, 0, null, 1))
        _columnsStageEntity.put("youngDescription", Column("youngDescription", "TEXT", false, 0, null, 1))
        // Start of the `personalLocation` group: id, name, lat and lng, all nullable.
        _columnsStageEntity.put("personalLocationid", Column("personalLocationid", "INTEGER", false, 0, null, 1))
        _columnsStageEntity.put("personalLocationname", Column("personalLocationname", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("personalLocationlat", Column("personalLocationlat", "REAL", false, 0, null, 1))
        _columnsStageEntity.put("personalLocationlng", Column("personalLocationlng", "REAL", false, 0, null, 1))
        // Start of the distance groups, first the car fields and then the bicycle fields. Each
        // group has a type, a REAL distance and an INTEGER duration.
        _columnsStageEntity.put("nextStageDistanceInfocartype", Column("nextStageDistanceInfocartype", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("nextStageDistanceInfocardistanceInKm", Column("nextStageDistanceInfocardistanceInKm", "REAL", false, 0, null, 1))
        _columnsStageEntity.put("nextStageDistanceInfocardurationInMinutes", Column("nextStageDistanceInfocardurationInMinutes", "INTEGER", false, 0, null, 1))
        _columnsStageEntity.put("nextStageDistanceInfobicycletype", Column("nextStageDistanceInfobicycletype", "TEXT", false, 0, null, 1))
        _columnsStageEntity.put("nextStageDistanceInfobicycledistanceInKm", Column("nextStageDistanceInfobicycledistanceInKm", "REAL", false, 0, null, 1))
        // The last column of `stage`, matching the final column before PRIMARY KEY in the CREATE
        // statement.
        _columnsStageEntity.put("nextStageDistanceInfobicycledurationInMinutes", Column("nextStageDistanceInfobicycledurationInMinutes", "INTEGER", false, 0, null, 1))
        val _foreignKeysStageEntity: MutableSet<Nothing> = LinkedHashSet()
        val _indicesStageEntity: MutableSet<Index> = LinkedHashSet()
        // No index or foreign key is expected for `stage`.
        val _infoStageEntity: TableInfo = TableInfo("stage", _columnsStageEntity, _foreignKeysStageEntity, _indicesStageEntity)
        val _existingStageEntity: TableInfo = TableInfo.read(connection, "stage")
        if (!_infoStageEntity.equals(_existingStageEntity)) {
            return ValidationResult(false, "stage(com.norvilio.database.entities.StageEntity).\n"
                    + " Expected:\n" + _infoStageEntity + "\n"
                    + " Found:\n" + _existingStageEntity)
        }
        // The positions follow PRIMARY KEY(`agendaId`, `stageId`): `agendaId` is 1 and `stageId`
        // is 2.
        val _columnsAgendaStageCrossRef: MutableMap<String, Column> = LinkedHashMap()
        _columnsAgendaStageCrossRef.put("agendaId", Column("agendaId", "INTEGER", true, 1, null, 1))
        _columnsAgendaStageCrossRef.put("stageId", Column("stageId", "INTEGER", true, 2, null, 1))
        val _foreignKeysAgendaStageCrossRef: MutableSet<Nothing> = LinkedHashSet()
        val _indicesAgendaStageCrossRef: MutableSet<Index> = LinkedHashSet()
        // This must match the index created in createAllTables() by name, uniqueness, column and sort order.
        _indicesAgendaStageCrossRef.add(Index("index_agendaStageCrossRef_stageId", false,
                listOf("stageId"), listOf("ASC")))
        // The table compared here carries one index, `index_agendaStageCrossRef_stageId`.
        val _infoAgendaStageCrossRef: TableInfo = TableInfo("agendaStageCrossRef", _columnsAgendaStageCrossRef, _foreignKeysAgendaStageCrossRef, _indicesAgendaStageCrossRef)
        val _existingAgendaStageCrossRef: TableInfo = TableInfo.read(connection, "agendaStageCrossRef")
        if (!_infoAgendaStageCrossRef.equals(_existingAgendaStageCrossRef)) {
            return ValidationResult(false, "agendaStageCrossRef(com.norvilio.database.entities.relations.AgendaStageCrossRef).\n"
                    + " Expected:\n" + _infoAgendaStageCrossRef + "\n"
                    + " Found:\n" + _existingAgendaStageCrossRef)
        }
        // The positions follow PRIMARY KEY(`journeyId`, `agendaId`): `journeyId` is 1 and
        // `agendaId` is 2.
        val _columnsJourneyAgendaCrossRef: MutableMap<String, Column> = LinkedHashMap()
        _columnsJourneyAgendaCrossRef.put("journeyId", Column("journeyId", "INTEGER", true, 1, null, 1))
        _columnsJourneyAgendaCrossRef.put("agendaId", Column("agendaId", "INTEGER", true, 2, null, 1))
        val _foreignKeysJourneyAgendaCrossRef: MutableSet<Nothing> = LinkedHashSet()
        val _indicesJourneyAgendaCrossRef: MutableSet<Index> = LinkedHashSet()
        // This must match the `journeyAgendaCrossRef` index created in createAllTables() by name, uniqueness,
        // column and sort order.
        _indicesJourneyAgendaCrossRef.add(Index("index_journeyAgendaCrossRef_agendaId", false,
                listOf("agendaId"), listOf("ASC")))
        // This is the last table checked. If it differs, the message names
        // `journeyAgendaCrossRef`.
        val _infoJourneyAgendaCrossRef: TableInfo = TableInfo("journeyAgendaCrossRef", _columnsJourneyAgendaCrossRef, _foreignKeysJourneyAgendaCrossRef, _indicesJourneyAgendaCrossRef)
        val _existingJourneyAgendaCrossRef: TableInfo = TableInfo.read(connection, "journeyAgendaCrossRef")
        if (!_infoJourneyAgendaCrossRef.equals(_existingJourneyAgendaCrossRef)) {
            return ValidationResult(false, "journeyAgendaCrossRef(com.norvilio.database.entities.relations.JourneyAgendaCrossRef).\n"
                    + " Expected:\n" + _infoJourneyAgendaCrossRef + "\n"
                    + " Found:\n" + _existingJourneyAgendaCrossRef)
        }
        // Reached only when all twelve stored tables equal their expected layouts. The null
        // message marks a passing check.
        return ValidationResult(true, null)
    }
}
