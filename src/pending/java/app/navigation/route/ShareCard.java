/*
 * Describes a route keyed by cardNumber and cardId: both are set directly or, when decoded, must
 * both be present, and two ShareCards are equal only when both fields match.
 */
package app.navigation.route;

import app.forms.SerializableAnnotation;

import serialization.SerializationHelpers;

@SerializableAnnotation
public final class ShareCard extends BaseRoute {
    public static final ShareCardCompanion Companion = new ShareCardCompanion();
    public final long cardNumber;
    public final int cardId;

    public ShareCard(long cardNumber, int cardId) {
        super(false);
        this.cardNumber = cardNumber;
        this.cardId = cardId;
    }

    // deserialization constructor; cardNumber and cardId are both required
    public ShareCard(int seenFields, boolean topLevel, long cardNumber, int cardId) {
        // The mask 6 covers bit values 2 and 4; seenFields 5 leaves 5 & 6 = 4, so one required
        // field is unseen and construction stops through the helper or, if it returns, through
        // throw null.
        if (6 != (seenFields & 6)) {
            SerializationHelpers.throwMissingFieldException(seenFields, 6, ShareCardRouteSerializer.INSTANCE.getDescriptor());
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
        if (!(object instanceof ShareCard)) {
            return false;
        }
        object = (ShareCard)object;
        if (this.cardNumber != ((ShareCard)object).cardNumber) {
            return false;
        }
        return this.cardId == ((ShareCard)object).cardId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the 64-bit number into an int before the multiply; e.g. cardNumber 1
        // and cardId 10 hash to 31 + 10 = 41.
        return Integer.hashCode(this.cardId) + Long.hashCode(this.cardNumber) * 31;
    }

    @Override
    public final String toString() {
        long number = this.cardNumber;
        int id = this.cardId;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ShareCard(cardNumber=");
        stringBuilder.append(number);
        stringBuilder.append(", cardId=");
        stringBuilder.append(id);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
