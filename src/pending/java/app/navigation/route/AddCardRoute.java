/*
 * Describes a field-less navigation destination with one shared INSTANCE, whose equality depends
 * only on its class and whose serializer is built lazily.
 */
package app.navigation.route;

import app.form.layout.DefaultsProvider;
import app.forms.SerializableAnnotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@SerializableAnnotation
public final class AddCardRoute extends BaseRoute {
    public static final AddCardRoute INSTANCE = new AddCardRoute(false);
    /**
     * serializer() casts the cached value to KSerializer, so a provider that yields another type
     * fails there with ClassCastException.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultsProvider(25));

    public AddCardRoute(boolean topLevel) {
        super(topLevel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AddCardRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant because no field takes part in equals.
        return 1695557966;
    }

    public final KSerializer serializer() {
        return (KSerializer)serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "AddCard";
    }
}
