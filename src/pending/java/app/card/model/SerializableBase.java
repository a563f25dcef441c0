/*
 * Abstract base for types that expose a header string, with a companion object and a lazily built
 * serializer shared by the class.
 */
package app.card.model;

import app.card.ui2.Lambda2;
import app.forms.SerializableAnnotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializableAnnotation
public abstract class SerializableBase {
    public static final SerializableCompanion Companion = new SerializableCompanion();

    /**
     * In PUBLICATION mode, concurrent first reads may each run the initializer, but only one
     * result is kept and returned.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Lambda2(23));

    public abstract String getHeader();
}
