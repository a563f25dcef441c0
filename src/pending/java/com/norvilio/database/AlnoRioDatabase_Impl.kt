package com.norvilio.database

import androidx.recyclerview.widget.N_2
import app.database.internal.ExcursionRelationDao
import dao.ExcursionRelationDao_Impl
import quarenex.AlnoRioOpenHelperDelegate
import app.cards.f_2
import v2.E_2
import v2.l
import kotlin.reflect.KClass

class AlnoRioDatabase_Impl : AlnoRioDatabase() {
    @JvmField
    val alnoRioDaoLazy = lazy { ExcursionRelationDao_Impl(this) }

    override fun f(): l {
        // These table names must stay in step with the list in d(); adding a table means updating
        // both.
        return l(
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

    override fun g(): N_2 = AlnoRioOpenHelperDelegate(this)

    override fun d() {
        // Same twelve tables as in f().
        val tables = arrayOf("card", "pendinginvite", "excursion", "categories", "features", "categoryCrossRef", "featureCrossRef", "agenda", "journey", "stage", "agendaStageCrossRef", "journeyAgendaCrossRef")
        a()
        b()
        f_2.i(E_2(this, tables, null))
    }

    override fun e(autoMigrationSpecs: LinkedHashMap<Class<out Any>, Any>): List<Any> {
        // No auto-migrations; an empty list is returned for any spec map.
        return ArrayList()
    }

    override fun l(): Set<Any> = LinkedHashSet()

    /**
     * ExcursionRelationDao is the only DAO listed, with an empty list.
     */
    override fun n(): Map<KClass<*>, List<Any>> {
        return linkedMapOf(
            ExcursionRelationDao::class to emptyList(),
        )
    }

    // The DAO is created on first access.
    override fun alnoRioDao(): ExcursionRelationDao {
        return alnoRioDaoLazy.value
    }
}
