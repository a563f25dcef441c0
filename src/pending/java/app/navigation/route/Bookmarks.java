/*
 * Parameterless route exposed as one shared INSTANCE whose enabled flag is true. Equality ignores
 * that flag, so any two Bookmarks are equal and share a fixed hash code, which keeps equals and
 * hashCode consistent. Its serializer is built lazily from DefaultsProvider(26) and cached after
 * the first request.
 */
package app.navigation.route;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import app.form.layout.DefaultsProvider;
import app.forms.SerializableAnnotation;

@SerializableAnnotation
public final class Bookmarks extends BaseRoute {
    public static final Bookmarks INSTANCE = new Bookmarks(true);
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultsProvider(26));

    public Bookmarks(boolean enabled) {
        super(enabled);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // No fields are compared, so even instances built with a different enabled value count as
        // equal.
        if (!(other instanceof Bookmarks)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -144412486;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Bookmarks";
    }
}
