/*
 * Common base for serializable navigation routes, carrying one boolean flag, enabled, written as
 * element 0 of the serial descriptor. One constructor sets the flag directly, while the other is
 * used by decoding, where a bitmask tells which fields were read. writeSelf writes enabled only
 * when output.G(serialDesc) is true or the flag is true, so a false flag may be left out of the
 * output.
 */
package app.navigation.route;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

import app.form.layout.DefaultsProvider;
import app.forms.SerializableAnnotation;

@SerializableAnnotation
public abstract class BaseRoute {
    public static final BaseRouteCompanion Companion = new BaseRouteCompanion();
    /**
     * Built once on first use from DefaultsProvider(23); PUBLICATION mode lets racing threads
     * compute it, but only one result is kept.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultsProvider(23));
    public final boolean enabled;

    // Deserialization constructor: bit 0 of the mask marks whether "enabled" was present
    public BaseRoute(int seen, boolean enabled) {
        // Example: seen = 0 means enabled was absent, so the passed value is ignored and the flag
        // falls back to false.
        if ((seen & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }
    }

    public BaseRoute(boolean enabled) {
        this.enabled = enabled;
    }

    public static final void writeSelf(BaseRoute self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.G(serialDesc) || self.enabled) {
            output.encodeBooleanElement(serialDesc, 0, self.enabled);
        }
    }
}
