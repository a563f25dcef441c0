/*
 * serializer() returns the shared EventSink.INSTANCE on every call.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BodySerializerCompanionO {
    public final KSerializer serializer() {
        return EventSink.INSTANCE;
    }
}
