/*
 * Function0 that reads a string from the held SessionSettings on each invoke: kind 0 returns
 * name(), and any other kind, such as 1 or -1, returns token().
 */
package app.paymentresult;

import kotlin.jvm.functions.Function0;

public final class StringProvider implements Function0 {
    public final int kind;
    public final SessionSettings settings;

    public StringProvider(final SessionSettings settings, final int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.settings.name();
            default:
                return this.settings.token();
        }
    }
}
