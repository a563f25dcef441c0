package app.content

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

// Resumes the waiting coroutine with the task's failure.
class ResumeOnFailure<T>(
    private val continuation: Continuation<T>,
) : OnFailureListener {
    /**
     * Without this listener, a failed task would leave the suspended coroutine waiting
     * indefinitely.
     */
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
