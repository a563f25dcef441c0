/*
 * Describes a field-less, non-top-level route shared through INSTANCE; its serializer is the
 * ObjectSerializer that NavRouteFactory variant 4 builds, created on first request.
 */
package app.navigation.route;

import app.forms.SerializableAnnotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@SerializableAnnotation
public final class ReorderCardRoute extends BaseRoute {
    public static final ReorderCardRoute INSTANCE = new ReorderCardRoute(false);
    /**
     * Holds one serializer for the class: the factory makes a new one on every run, so calling the
     * factory directly would not reuse it.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavRouteFactory(4));

    public ReorderCardRoute(boolean topLevel) {
        super(topLevel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReorderCardRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1967722024;
    }

    public final KSerializer serializer() {
        return (KSerializer)serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "ReorderCard";
    }
}
