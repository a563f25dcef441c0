/*
 * Holds the application context and a fused location client, and turns a location Task into a
 * suspending call.
 */
package app.content

import android.app.Application
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LocationRepository(
    val context: Application,
    val locationClient: FusedLocationProviderClient,
) {

    /**
     * Suspends until the task finishes: success resumes with the location, which can be null, and
     * failure resumes by throwing the task's exception through ResumeOnFailure.
     */
    suspend fun Task<Location>.awaitLastLocation(): Location? = suspendCoroutine { continuation ->
        addOnSuccessListener { location -> continuation.resume(location) }

        addOnFailureListener(ResumeOnFailure(continuation))
    }
}
