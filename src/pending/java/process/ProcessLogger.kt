/*
 * Builds ProcessInfo records for processes that share the app's uid and writes gated log lines
 * under one fixed tag. The running list comes from ActivityManager, while buildProcessInfo makes a
 * single entry by hand. The logging helpers all go through isLoggable.
 */
package process

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import report.ProcessInfo
import reportbuilder.ProcessInfoBuilder

object ProcessLogger {

    private const val TAG = "FirebaseCrashlytics"

    fun buildProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0,
    ): ProcessInfo {
        // Entries built by hand are never marked as the default process.
        return ProcessInfoBuilder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(false)
            .build()
    }

    fun getRunningProcesses(context: Context): ArrayList<ProcessInfo> {
        val myUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        // A missing ActivityManager or a null process list gives an empty result instead of an
        // error.
        val processes = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()

        // Only processes with the app's uid are kept. The one named like
        // applicationInfo.processName is flagged as the default process.
        return ArrayList(
            processes
                .filter { it.uid == myUid }
                .map { pi ->
                    ProcessInfoBuilder()
                        .setProcessName(pi.processName)
                        .setPid(pi.pid)
                        .setImportance(pi.importance)
                        .setDefaultProcess(pi.processName == defaultProcessName)
                        .build()
                }
        )
    }

    /**
     * INFO and above always pass. DEBUG and VERBOSE log only when Log.isLoggable enables this tag,
     * so warn always logs.
     */
    fun isLoggable(level: Int): Boolean =
        level >= Log.INFO || Log.isLoggable(TAG, level)

    fun debug(msg: String?) {
        if (isLoggable(Log.DEBUG)) Log.d(TAG, msg, null)
    }

    fun verbose(msg: String?) {
        if (isLoggable(Log.VERBOSE)) Log.v(TAG, msg, null)
    }

    fun warn(msg: String?, exception: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, msg, exception)
        }
    }
}
