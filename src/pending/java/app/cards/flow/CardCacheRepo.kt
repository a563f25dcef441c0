/*
 * Bundles a Context and DAO so CardImageFlow can load cached cards.
 */
package app.cards.flow

import android.content.Context
import app.database.internal.ExcursionRelationDao

class CardCacheRepo(val context: Context,val dao: ExcursionRelationDao) {
}
