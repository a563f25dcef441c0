/*
 * Returns the serializer held in SendInviteSerializer.instance for SendInvite.
 */
package app.navigation.route;

import kotlinx.serialization.KSerializer;

public final class SendInviteCompanion {
    public final KSerializer serializer() {
        return SendInviteSerializer.instance;
    }
}
