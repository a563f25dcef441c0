package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class TelneNoCompanion {
    /**
     * Hands back TelneNoSerializer.INSTANCE instead of constructing a serializer per
     * call.
     */
    public final KSerializer serializer() {
        return TelneNoSerializer.INSTANCE;
    }
}
