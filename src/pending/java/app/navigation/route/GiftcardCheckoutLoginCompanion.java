/*
 * Returns the serializer held in GiftcardCheckoutLoginSerializer.instance, used for decoding
 * GiftcardCheckoutLogin.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class GiftcardCheckoutLoginCompanion {
    public final KSerializer serializer() {
        return GiftcardCheckoutLoginSerializer.instance;
    }
}
