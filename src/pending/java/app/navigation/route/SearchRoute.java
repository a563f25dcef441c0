/*
 * Describes a field-less route with a shared non-top-level INSTANCE; all instances are equal, hash
 * to one constant and print Search, and NavRouteFactory variant 5 supplies the serializer.
 */
package app.navigation.route;

import app.forms.SerializableAnnotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@SerializableAnnotation
public final class SearchRoute extends BaseRoute {
    public static final SearchRoute INSTANCE = new SearchRoute(false);
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavRouteFactory(5));

    public SearchRoute(boolean topLevel) {
        super(topLevel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SearchRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -537479157;
    }

    public final KSerializer serializer() {
        // The first call triggers the Lazy; later calls return the stored serializer without
        // running the factory again.
        return (KSerializer)serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Search";
    }
}
