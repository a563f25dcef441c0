/*
 * Describes a field-less navigation destination used through one shared INSTANCE; its identity
 * rests on the class alone, and its serializer is produced lazily on first use.
 */
package app.navigation.route;

import app.form.layout.DefaultsProvider;
import app.forms.SerializableAnnotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@SerializableAnnotation
public final class AccountSettingsRoute extends BaseRoute {
    public static final AccountSettingsRoute INSTANCE = new AccountSettingsRoute(false);
    /**
     * Created on the first serializer() call; PUBLICATION mode lets racing threads each run the
     * provider, but only the first result is kept and returned from then on.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultsProvider(24));

    public AccountSettingsRoute(boolean topLevel) {
        super(topLevel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AccountSettingsRoute)) return false;
        // Reached for any AccountSettingsRoute whatever its topLevel flag, which keeps equality in
        // line with the constant hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1748294253;
    }

    public final KSerializer serializer() {
        return (KSerializer)serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "AccountSettings";
    }
}
