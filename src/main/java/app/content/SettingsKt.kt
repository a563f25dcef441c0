/*
 * Declares the app's preferences DataStore on Context and a set filter that keeps iteration order.
 */
package app.content

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore("alnorio.settings")

/**
 * Copies the elements that pass predicate into a new LinkedHashSet in this set's iteration order;
 * empty input or no matches yields an empty set.
 */
fun <T> Set<T>.filterToLinkedSet(predicate: (T) -> Boolean): LinkedHashSet<T> {
    val destination = LinkedHashSet<T>()
    for (element in this) {
        if (predicate(element)) {
            destination.add(element)
        }
    }
    return destination
}
