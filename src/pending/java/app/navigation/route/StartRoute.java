/*
 * Describes a field-less, top-level route shared through INSTANCE, with class-only equality, the
 * fixed name Start and a serializer created lazily by NavRouteFactory variant 10.
 */
package app.navigation.route;

import app.forms.SerializableAnnotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@SerializableAnnotation
public final class StartRoute extends BaseRoute {
    /**
     * The same INSTANCE is the first entry of both TabBarItems lists; because equals checks only
     * the class, any StartRoute would match it.
     */
    public static final StartRoute INSTANCE = new StartRoute(true);
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavRouteFactory(10));

    public StartRoute(boolean topLevel) {
        super(topLevel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StartRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1784224159;
    }

    public final KSerializer serializer() {
        return (KSerializer)serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Start";
    }
}
