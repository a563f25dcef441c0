/*
 * Holds one boolean, forCheckout, which alone decides equals and hashCode; the plain constructor
 * passes false for topLevel, and decoding refuses data that lacks forCheckout.
 */
package app.navigation.route;

import app.forms.SerializableAnnotation;

import com.google.android.gms.internal.measurement.q1_2;

import serialization.SerializationHelpers;

@SerializableAnnotation
public final class GiftcardCheckoutLogin extends BaseRoute {
    public static final GiftcardCheckoutLoginCompanion Companion = new GiftcardCheckoutLoginCompanion();
    public final boolean forCheckout;

    public GiftcardCheckoutLogin(boolean forCheckout) {
        super(false);
        this.forCheckout = forCheckout;
    }

    // deserialization constructor; forCheckout is required
    public GiftcardCheckoutLogin(int seenFields, boolean topLevel, boolean forCheckout) {
        super(seenFields, topLevel);
        // seenFields must have bit value 2 set; e.g. seenFields 1 gives 1 & 2 = 0, so construction
        // ends in the helper's exception or, should the helper return, in the NullPointerException
        // from throw null.
        if (2 != (seenFields & 2)) {
            SerializationHelpers.throwMissingFieldException(seenFields, 2, GiftcardCheckoutLoginSerializer.instance.getDescriptor());
            throw null;
        }
        this.forCheckout = forCheckout;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GiftcardCheckoutLogin)) {
            return false;
        }
        object = (GiftcardCheckoutLogin)object;
        return this.forCheckout == ((GiftcardCheckoutLogin)object).forCheckout;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so only two hash values ever
        // occur.
        return Boolean.hashCode(this.forCheckout);
    }

    @Override
    public final String toString() {
        return q1_2.o(new StringBuilder("GiftcardCheckoutLogin(forCheckout="), this.forCheckout, ")");
    }
}
