/*
 * Describes a field-less route whose shared INSTANCE is marked top-level; equality rests on the
 * class alone, and NavRouteFactory variant 8 supplies its serializer lazily.
 */
package app.navigation.route;

import app.forms.SerializableAnnotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@SerializableAnnotation
public final class ShopOverviewRoute extends BaseRoute {
    /**
     * This INSTANCE is the fourth entry in both TabBarItems lists, and it passes true to the base
     * constructor.
     */
    public static final ShopOverviewRoute INSTANCE = new ShopOverviewRoute(true);
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavRouteFactory(8));

    public ShopOverviewRoute(boolean topLevel) {
        super(topLevel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShopOverviewRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1141796174;
    }

    public final KSerializer serializer() {
        return (KSerializer)serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "ShopOverview";
    }
}
