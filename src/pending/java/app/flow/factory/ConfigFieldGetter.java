/*
 * A Function0 that fetches a settings object from a provider on every call and returns one of its
 * two key fields. The integer kind, fixed at construction, selects the field.
 */
package app.flow.factory;

import app.inject.Provider;
import app.stripe.StripeSettings;
import kotlin.jvm.functions.Function0;

public final class ConfigFieldGetter implements Function0 {
    public final int kind;
    public final Provider holder;

    public ConfigFieldGetter(Provider holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        // The provider is queried anew on each invocation, so changes to what it supplies are
        // seen. Kinds 0 and 2 return publishableKey. Kind 1 and every other kind return secretKey.
        switch (this.kind) {
            case 0:
                return ((StripeSettings) this.holder.get()).publishableKey;
            case 1:
                return ((StripeSettings) this.holder.get()).secretKey;
            case 2:
                return ((StripeSettings) this.holder.get()).publishableKey;
            default:
                return ((StripeSettings) this.holder.get()).secretKey;
        }
    }
}
