package com.norvilio.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.norvilio.database.dao.AlnoRioDao
import com.norvilio.database.dao.AlnoRioDao_Impl
import quarenex.AlnoRioOpenHelperDelegate
import kotlin.reflect.KClass

class AlnoRioDatabase_Impl : AlnoRioDatabase() {
    @JvmField
    val alnoRioDaoLazy = lazy { AlnoRioDao_Impl(this) }

    override fun createInvalidationTracker(): InvalidationTracker {
        // These table names must stay in step with the list in clearAllTables(); adding a table
        // means updating both.
        return InvalidationTracker(
            this,
            LinkedHashMap(),
            LinkedHashMap(),
            "card",
            "pendinginvite",
            "excursion",
            "categories",
            "features",
            "categoryCrossRef",
            "featureCrossRef",
            "agenda",
            "journey",
            "stage",
            "agendaStageCrossRef",
            "journeyAgendaCrossRef",
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate = AlnoRioOpenHelperDelegate(this)

    override fun clearAllTables() {
        // Same twelve tables as in createInvalidationTracker().
        val tables = arrayOf("card", "pendinginvite", "excursion", "categories", "features", "categoryCrossRef", "featureCrossRef", "agenda", "journey", "stage", "agendaStageCrossRef", "journeyAgendaCrossRef")
        performClear(false, *tables)
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No auto-migrations; an empty list is returned for any spec map.
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    /**
     * AlnoRioDao is the only DAO listed, with an empty list.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return linkedMapOf(
            AlnoRioDao::class to emptyList(),
        )
    }

    /** Lets the open delegate hand the opened connection to the invalidation tracker. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    // The DAO is created on first access.
    override fun getAlnoRioDao(): AlnoRioDao {
        return alnoRioDaoLazy.value
    }
}
