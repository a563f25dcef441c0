/*
 * Returns the serializer held in SetPasswordSerializer.instance for this route.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class SetPasswordCompanion {
    public final KSerializer serializer() {
        return SetPasswordSerializer.instance;
    }
}
