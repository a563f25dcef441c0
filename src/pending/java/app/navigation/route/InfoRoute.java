/*
 * Describes a field-less route with one shared INSTANCE, marked top-level, whose serializer comes
 * lazily from NavRouteFactory variant 1 and whose equality depends only on the class.
 */
package app.navigation.route;

import app.forms.SerializableAnnotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@SerializableAnnotation
public final class InfoRoute extends BaseRoute {
    /**
     * Passes true to the base constructor, as StartRoute and ShopOverviewRoute do; all three also
     * appear in TabBarItems.
     */
    public static final InfoRoute INSTANCE = new InfoRoute(true);
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavRouteFactory(1));

    public InfoRoute(boolean topLevel) {
        super(topLevel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InfoRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1328221231;
    }

    public final KSerializer serializer() {
        return (KSerializer)serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Info";
    }
}
