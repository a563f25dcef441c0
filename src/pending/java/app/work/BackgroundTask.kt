/*
 * Runs one of two background jobs, chosen by kind. Kind 0 sends a LocationInteractor's changed
 * entries to its owner's store. Any other kind hands out the next id from a stored preference
 * counter. The target must match the kind, or the cast throws ClassCastException.
 */
package app.work

import location.LocationInteractor
import scheduling.WorkDatabaseHolder
import androidx.work.impl.model.Preference
import java.util.Collections
import java.util.HashMap

class BackgroundTask(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : java.util.concurrent.Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val interactor = target as LocationInteractor
                // Clears the pending-task slot before the entries are read.
                interactor.pendingTask.set(null)
                // Take a snapshot of the entries only if they were marked as changed, then clear the mark
                val dirty: Map<String, String>? = synchronized(interactor) {
                    val am = interactor.markedEntries
                    if (am.isMarked) {
                        val inner = am.reference
                        // Copies while holding the inner map's own lock, so writers using that
                        // lock cannot change entries during the copy.
                        val snapshot = synchronized(inner) {
                            Collections.unmodifiableMap(HashMap(inner.entries))
                        }
                        // Keeps the same map reference and only clears the mark.
                        am.set(am.reference, false)
                        snapshot
                    } else {
                        null
                    }
                }
                // A null snapshot means the mark was not set, so no persist call is made.
                if (dirty != null) {
                    val composer = interactor.owner
                    val fn = composer.store
                    val dismiss = fn as DismissEvent
                    dismiss.persist(composer.key, dirty, interactor.flag)
                }
                return null
            }
            else -> {
                val holder = target as WorkDatabaseHolder
                val database = holder.database
                val stored = database.preferenceDao().getLongValue("next_alarm_manager_id")
                // A missing preference counts as 0, so the first call returns 0 and stores 1.
                val current = stored?.toInt() ?: 0
                // Wraps around to 0 once the maximum id has been handed out
                val next = if (current != Int.MAX_VALUE) current + 1 else 0
                database.preferenceDao().insertPreference(Preference("next_alarm_manager_id", next.toLong()))
                // Returns the id read before the increment; for example, stored 7 returns 7 and
                // stores 8.
                return current
            }
        }
    }
}
