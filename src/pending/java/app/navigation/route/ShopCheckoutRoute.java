/*
 * Describes a field-less, non-top-level route whose equality depends only on its class, with a
 * shared INSTANCE and a serializer built lazily by NavRouteFactory variant 6.
 */
package app.navigation.route;

import app.forms.SerializableAnnotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@SerializableAnnotation
public final class ShopCheckoutRoute extends BaseRoute {
    public static final ShopCheckoutRoute INSTANCE = new ShopCheckoutRoute(false);
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavRouteFactory(6));

    public ShopCheckoutRoute(boolean topLevel) {
        super(topLevel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Returns true for any other ShopCheckoutRoute, even one built with topLevel true, in line
        // with the fixed hashCode.
        if (!(obj instanceof ShopCheckoutRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -135007617;
    }

    public final KSerializer serializer() {
        return (KSerializer)serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "ShopCheckout";
    }
}
