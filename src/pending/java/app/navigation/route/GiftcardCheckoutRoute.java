/*
 * Describes a field-less route whose serializer, created lazily through NavRouteFactory variant 0,
 * is an ObjectSerializer that wraps the shared INSTANCE with an empty annotation array.
 */
package app.navigation.route;

import app.forms.SerializableAnnotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@SerializableAnnotation
public final class GiftcardCheckoutRoute extends BaseRoute {
    public static final GiftcardCheckoutRoute INSTANCE = new GiftcardCheckoutRoute(false);
    /**
     * Variant 0 makes NavRouteFactory build a new ObjectSerializer each time it runs; the Lazy
     * keeps one for all serializer() calls.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavRouteFactory(0));

    public GiftcardCheckoutRoute(boolean topLevel) {
        super(topLevel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GiftcardCheckoutRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -967102391;
    }

    public final KSerializer serializer() {
        return (KSerializer)serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "GiftcardCheckout";
    }
}
