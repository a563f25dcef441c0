package com.norvilio.database

import app.database.internal.ExcursionRelationDao
import v2.F_2

/**
 * Declares the single DAO that the generated subclass must supply.
 */
abstract class AlnoRioDatabase : F_2() {
    abstract fun alnoRioDao(): ExcursionRelationDao
}
