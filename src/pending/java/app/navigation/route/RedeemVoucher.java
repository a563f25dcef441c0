/*
 * Parameterless route exposed as one shared INSTANCE with enabled false. Equality ignores the
 * flag, so any two RedeemVoucher objects are equal and share a fixed hash code, keeping equals and
 * hashCode consistent. Its serializer is built lazily from RouteSerializerFactory(3) and cached
 * after first use.
 */
package app.navigation.route;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import app.forms.SerializableAnnotation;

@SerializableAnnotation
public final class RedeemVoucher extends BaseRoute {
    public static final RedeemVoucher INSTANCE = new RedeemVoucher(false);
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory(3));

    public RedeemVoucher(boolean enabled) {
        super(enabled);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any RedeemVoucher matches from here, whatever its enabled value.
        if (!(other instanceof RedeemVoucher)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -805868113;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "RedeemVoucher";
    }
}
