/*
 * Returns the serializer held in ResetPasswordSerializer.instance for this route.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class ResetPasswordCompanion {
    public final KSerializer serializer() {
        return ResetPasswordSerializer.instance;
    }
}
