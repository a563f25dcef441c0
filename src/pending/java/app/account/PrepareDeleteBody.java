/*
 * Serializable body holding one sendOtp flag, whose Companion hands out
 * PrepareDeleteBodySerializer.INSTANCE. The two-argument constructor checks a presence mask before
 * storing the flag, while the no-argument one defaults it to true. Equality and hashing follow the
 * flag alone.
 */
package app.account;

import com.google.android.gms.internal.measurement.q1_2;

import app.forms.SerializableAnnotation;
import app.serialization.SerializationHelpers;

@SerializableAnnotation
public final class PrepareDeleteBody {
    public static final BodySerializerCompanionZ Companion = new BodySerializerCompanionZ();
    public final boolean sendOtp;

    public PrepareDeleteBody(int seen1, boolean sendOtp) {
        // Bit 0 of seen1 marks sendOtp as present. With seen1 = 1 or 3 the flag is stored; with
        // seen1 = 0 or 2 the missing-field helper is called instead.
        if (1 != (seen1 & 1)) {
            SerializationHelpers.throwMissingFieldException(seen1, 1, PrepareDeleteBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sendOtp = sendOtp;
    }

    public PrepareDeleteBody() {
        this.sendOtp = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrepareDeleteBody)) {
            return false;
        }
        PrepareDeleteBody prepareDeleteBody = (PrepareDeleteBody) other;
        return sendOtp == prepareDeleteBody.sendOtp;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(sendOtp);
    }

    @Override
    public final String toString() {
        return q1_2.o(new StringBuilder("PrepareDeleteBody(sendOtp="), sendOtp, ")");
    }
}
