/*
 * Holds the shared log tag, prefixed through the WorkManager Logger.
 */
package constraints

import androidx.work.Logger

object WorkConstraintsTag {
    val TAG = Logger.tagWithPrefix("WorkConstraintsTracker")
}
