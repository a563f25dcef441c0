/*
 * Immutable holder of one TaggedHolder, exposed as a public final field.
 */
package app.paymentresult;

import app.core.TaggedHolder;

public final class ResultWrapper {
    public final TaggedHolder data;

    public ResultWrapper(final TaggedHolder data) {
        this.data = data;
    }
}
