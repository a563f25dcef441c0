package app.sheet

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Base64
import process.ProcessNameProvider

/**
 * Object containing the names of the DataStore instances used for persisting Firebase sessions
 * data and settings. The name is different depending on the name of the process.
 */
object SessionFileNames {

    /** The name of the DataStore file for the session's settings. */
    val sessionSettingsFileName = "firebase_session_${processNameBase64()}_settings"

    /** The name of the DataStore file for the session's data. */
    val sessionDataFileName = "firebase_session_${processNameBase64()}_data"

    /**
     * Encoded with URL-safe Base64 and no line wrapping, so the result never contains '/', '+' or
     * newlines and can sit inside a DataStore file name.
     */
    private fun processNameBase64(): String {
        val processName =
            when {
                // Process.myProcessName exists only from API 33 and Application.getProcessName
                // only from API 28, so older releases use ProcessNameProvider.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    Process.myProcessName()
                Build.VERSION.SDK_INT < Build.VERSION_CODES.P ->
                    ProcessNameProvider.getProcessName() ?: ""
                else ->
                    Application.getProcessName() ?: ProcessNameProvider.getProcessName() ?: ""
            }

        return Base64.encodeToString(
            processName.toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
    }
}
