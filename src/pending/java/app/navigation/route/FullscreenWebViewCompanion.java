/*
 * Returns the serializer stored in FullscreenWebViewSerializer.instance, creating nothing per
 * call.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class FullscreenWebViewCompanion {
    public final KSerializer serializer() {
        return FullscreenWebViewSerializer.instance;
    }
}
