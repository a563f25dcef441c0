/*
 * Returns the serializer held in VerifyEditCardRequestSerializer.INSTANCE for this route type.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class VerifyEditCardRequestCompanion {
    public final KSerializer serializer() {
        return VerifyEditCardRequestSerializer.INSTANCE;
    }
}
