/*
 * Parameterless route exposed as one shared INSTANCE whose enabled flag is false. Equality ignores
 * that flag, so any two BuyGiftcard objects are equal and share a fixed hash code, which keeps
 * equals and hashCode consistent. Its serializer is built lazily from DefaultsProvider(28) and
 * reused afterwards.
 */
package app.navigation.route;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import app.form.layout.DefaultsProvider;
import app.forms.SerializableAnnotation;

@SerializableAnnotation
public final class BuyGiftcard extends BaseRoute {
    public static final BuyGiftcard INSTANCE = new BuyGiftcard(false);
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultsProvider(28));

    public BuyGiftcard(boolean enabled) {
        super(enabled);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any BuyGiftcard matches from here, whatever its enabled value.
        if (!(other instanceof BuyGiftcard)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -842171293;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "BuyGiftcard";
    }
}
