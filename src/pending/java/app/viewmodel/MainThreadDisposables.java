/*
 * Holds a set of disposables and, on disposeAll, checks that the caller runs on the main thread
 * before walking the set.
 */
package app.viewmodel;

import android.os.Looper;

import app.util2.SharedHelpers;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadDisposables {
    public final HashSet disposables = new HashSet();

    public final void disposeAll() {
        // Caches the main looper's thread in a shared static field on first use; later calls
        // compare against it.
        if (W2.d_2.i == null) {
            W2.d_2.i = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != W2.d_2.i) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.disposables.iterator();
        // Any registered entry makes the disposal fail.
        while (it.hasNext()) {
            throw SharedHelpers.castFailure(it);
        }
    }
}
