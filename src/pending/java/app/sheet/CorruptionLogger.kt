/*
 * Acts as a function from a DataStore corruption exception to a preferences snapshot: it logs a
 * warning naming the current process, then returns a snapshot built with true.
 */
package app.sheet

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import datastore.DataStoreCorruptionException
import preferences.PreferencesSnapshot
import process.ProcessNameProvider

object CorruptionLogger : (DataStoreCorruptionException) -> PreferencesSnapshot {
    override fun invoke(ex: DataStoreCorruptionException): PreferencesSnapshot {
        // The source depends on API level: 33 and up asks Process, below 28 only
        // ProcessNameProvider, otherwise Application then the provider, with an empty-string
        // fallback.
        val processName =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    Process.myProcessName()
                Build.VERSION.SDK_INT < Build.VERSION_CODES.P ->
                    ProcessNameProvider.getProcessName() ?: ""
                else ->
                    Application.getProcessName() ?: ProcessNameProvider.getProcessName() ?: ""
            }

        Log.w(
            "FirebaseSessionsRepo",
            "CorruptionException in sessions DataStore in " +
                "$processName.",
            ex
        )

        return PreferencesSnapshot(true)
    }
}
