/*
 * Describes a stateless route shared through a non-top-level INSTANCE, with class-only equality
 * and a serializer built by NavRouteFactory variant 9 on first use.
 */
package app.navigation.route;

import app.forms.SerializableAnnotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@SerializableAnnotation
public final class ShopSummaryRoute extends BaseRoute {
    public static final ShopSummaryRoute INSTANCE = new ShopSummaryRoute(false);
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavRouteFactory(9));

    public ShopSummaryRoute(boolean topLevel) {
        super(topLevel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShopSummaryRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1357383859;
    }

    public final KSerializer serializer() {
        // Every call after the first returns the same stored serializer, since the Lazy keeps its
        // first published value.
        return (KSerializer)serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "ShopSummary";
    }
}
