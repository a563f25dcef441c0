/*
 * serializer() returns the shared ProgressBarState.INSTANCE on every call.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class BodySerializerCompanionC {
    public final KSerializer serializer() {
        return ProgressBarState.INSTANCE;
    }
}
