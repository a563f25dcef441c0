/*
 * Describes a stateless route with a single shared non-top-level INSTANCE; every instance counts
 * as equal, and NavRouteFactory variant 7 supplies an ObjectSerializer around INSTANCE on demand.
 */
package app.navigation.route;

import app.forms.SerializableAnnotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@SerializableAnnotation
public final class ShopCheckoutLoginRoute extends BaseRoute {
    public static final ShopCheckoutLoginRoute INSTANCE = new ShopCheckoutLoginRoute(false);
    /**
     * Wrapping the factory in a Lazy means the serializer is built on the first serializer() call,
     * not when the class loads.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavRouteFactory(7));

    public ShopCheckoutLoginRoute(boolean topLevel) {
        super(topLevel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShopCheckoutLoginRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -640826326;
    }

    public final KSerializer serializer() {
        return (KSerializer)serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "ShopCheckoutLogin";
    }
}
