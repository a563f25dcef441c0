/*
 * Holds a long cardNumber and an int cardId, both required: the plain constructor sets them with
 * topLevel false, the decoding constructor refuses input lacking either, and equals, hashCode and
 * toString use both.
 */
package app.navigation.route;

import app.forms.SerializableAnnotation;

import serialization.SerializationHelpers;

@SerializableAnnotation
public final class SendInvite extends BaseRoute {
    public static final SendInviteCompanion Companion = new SendInviteCompanion();
    public final long cardNumber;
    public final int cardId;

    public SendInvite(long cardNumber, int cardId) {
        super(false);
        this.cardNumber = cardNumber;
        this.cardId = cardId;
    }

    // deserialization constructor; cardNumber and cardId are both required
    public SendInvite(int seenFields, boolean topLevel, long cardNumber, int cardId) {
        // Bit values 2 and 4 of seenFields must both be set; e.g. seenFields 3 gives 3 & 6 = 2, so
        // a missing field aborts construction, while 7 gives 6 and passes.
        if (6 != (seenFields & 6)) {
            SerializationHelpers.throwMissingFieldException(seenFields, 6, SendInviteSerializer.instance.getDescriptor());
            throw null;
        }
        super(seenFields, topLevel);
        this.cardNumber = cardNumber;
        this.cardId = cardId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SendInvite)) {
            return false;
        }
        object = (SendInvite)object;
        if (this.cardNumber != ((SendInvite)object).cardNumber) {
            return false;
        }
        return this.cardId == ((SendInvite)object).cardId;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times cardNumber's hash plus cardId's, in wrapping int arithmetic; e.g.
        // cardNumber 5 and cardId 2 give 5 × 31 + 2 = 157.
        return Integer.hashCode(this.cardId) + Long.hashCode(this.cardNumber) * 31;
    }

    @Override
    public final String toString() {
        long number = this.cardNumber;
        int id = this.cardId;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SendInvite(cardNumber=");
        stringBuilder.append(number);
        stringBuilder.append(", cardId=");
        stringBuilder.append(id);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
