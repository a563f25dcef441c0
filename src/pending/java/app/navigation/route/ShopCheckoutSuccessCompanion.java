/*
 * Returns the serializer held in ShopCheckoutSuccessRouteSerializer.INSTANCE for
 * ShopCheckoutSuccess.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class ShopCheckoutSuccessCompanion {
    public final KSerializer serializer() {
        return ShopCheckoutSuccessRouteSerializer.INSTANCE;
    }
}
