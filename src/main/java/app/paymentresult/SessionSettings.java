/*
 * Abstract Parcelable contract whose subclasses supply two flags, a boxed Integer limit, name,
 * token and an untyped tag set.
 */
package app.paymentresult;

import android.os.Parcelable;

import java.util.Set;

public abstract class SessionSettings implements Parcelable {
    public abstract boolean enabled();

    public abstract Integer limit();

    public abstract String name();

    public abstract Set tags();

    public abstract String token();

    public abstract boolean verificationRequired();
}
