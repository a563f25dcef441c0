/*
 * Returns the serializer held in OtpLoginSerializer.INSTANCE for this route.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class OtpLoginCompanion {
    public final KSerializer serializer() {
        return OtpLoginSerializer.INSTANCE;
    }
}
