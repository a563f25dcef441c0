/*
 * Parameterless route exposed as one shared INSTANCE with enabled false. Equality ignores the
 * flag, so any two Welcome objects are equal and share a fixed hash code. Its serializer is built
 * lazily from RouteSerializerFactory(11) and cached after first use.
 */
package app.navigation.route;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import app.forms.SerializableAnnotation;

@SerializableAnnotation
public final class Welcome extends BaseRoute {
    public static final Welcome INSTANCE = new Welcome(false);
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(11));

    public Welcome(boolean enabled) {
        super(enabled);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Past the type check nothing is compared, so the enabled flag never matters.
        if (!(other instanceof Welcome)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -217213601;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Welcome";
    }
}
