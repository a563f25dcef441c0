/*
 * Declares a callback that receives a result Bundle tagged with a request key.
 */
package app.bundle;

import android.os.Bundle;

public interface BundleCallback {
    void deliver(String requestKey, Bundle result);
}
