/*
 * Builds a table once, at class load, indexed by AuthError ordinal. It maps
 * OTP_RATE_LIMIT_EXCEEDED to 1, and every other constant keeps the array default of 0.
 */
package app.auth.otp;

import auth.AuthError;

public abstract class OtpRateLimitMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AuthError.values().length];
        try {
            mapping[AuthError.OTP_RATE_LIMIT_EXCEEDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime: it stays unmapped.
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
