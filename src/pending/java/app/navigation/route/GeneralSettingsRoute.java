/*
 * Models a field-less route: one shared non-top-level INSTANCE, class-only equality, a fixed
 * toString name and a lazily built serializer.
 */
package app.navigation.route;

import app.form.layout.DefaultsProvider;
import app.forms.SerializableAnnotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@SerializableAnnotation
public final class GeneralSettingsRoute extends BaseRoute {
    public static final GeneralSettingsRoute INSTANCE = new GeneralSettingsRoute(false);
    /**
     * With PUBLICATION mode a lost race discards the extra result, and serializer() keeps
     * returning the first stored value.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultsProvider(29));

    public GeneralSettingsRoute(boolean topLevel) {
        super(topLevel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GeneralSettingsRoute)) return false;
        // Any instance of this class is equal, regardless of topLevel.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1899589160;
    }

    public final KSerializer serializer() {
        return (KSerializer)serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "GeneralSettings";
    }
}
