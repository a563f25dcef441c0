/*
 * Creates a new Handler on the main thread's looper each time it is invoked.
 */
package app.painter

import android.os.Handler
import android.os.Looper

val MainHandlerProvider: () -> Handler = {
    Handler(Looper.getMainLooper())
}
