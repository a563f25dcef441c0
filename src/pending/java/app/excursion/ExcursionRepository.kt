/*
 * Holds the DAO; ExcursionByIdFlow reads its database through it.
 */
package app.excursion

import app.database.internal.ExcursionRelationDao

class ExcursionRepository(val dao: ExcursionRelationDao)
