/*
 * Builds two int tables at class load that turn an enum ordinal into a small case number:
 * $EnumSwitchMapping$0 for StripeIntent.Status and $EnumSwitchMapping$1 for
 * StripeIntent.NextActionType. Code that switches over those enums reads the table at the
 * constant's ordinal and branches on the stored number. Slots for constants that are not listed
 * keep Java's default of 0.
 */
package app.stripe;

import com.stripe.android.model.StripeIntent;

/**
 * Ordinal lookup tables for switches over intent statuses and next action types.
 */
public abstract class IntentStatusMapping {
    /**
     * Indexed by Status ordinal; holds 1 to 7 for the seven listed statuses and 0 elsewhere.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by NextActionType ordinal; holds 1 to 13 for the listed action types and 0
     * elsewhere.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized from values().length, so every ordinal of the runtime enum has a slot, including
        // constants this table does not name.
        int[] statusMapping = new int[StripeIntent.Status.values().length];
        // Each assignment has its own try. If a named constant is missing from the enum at run
        // time, the NoSuchFieldError skips only that slot and the other entries are still written.
        // For example, if RequiresAction had ordinal 3, statusMapping[3] would become 1.
        try {
            statusMapping[StripeIntent.Status.RequiresAction.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StripeIntent.Status.Canceled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StripeIntent.Status.RequiresPaymentMethod.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StripeIntent.Status.Succeeded.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StripeIntent.Status.RequiresCapture.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StripeIntent.Status.RequiresConfirmation.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[StripeIntent.Status.Processing.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all seven entries have been tried, inside the static initializer, so
        // readers get the fully filled table.
        $EnumSwitchMapping$0 = statusMapping;
        int[] actionMapping = new int[StripeIntent.NextActionType.values().length];
        try {
            actionMapping[StripeIntent.NextActionType.RedirectToUrl.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[StripeIntent.NextActionType.UseStripeSdk.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[StripeIntent.NextActionType.AlipayRedirect.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[StripeIntent.NextActionType.WeChatPayRedirect.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[StripeIntent.NextActionType.CashAppRedirect.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[StripeIntent.NextActionType.SwishRedirect.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[StripeIntent.NextActionType.BlikAuthorize.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[StripeIntent.NextActionType.DisplayOxxoDetails.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[StripeIntent.NextActionType.DisplayBoletoDetails.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[StripeIntent.NextActionType.DisplayKonbiniDetails.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[StripeIntent.NextActionType.DisplayMultibancoDetails.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[StripeIntent.NextActionType.UpiAwaitNotification.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[StripeIntent.NextActionType.VerifyWithMicrodeposits.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = actionMapping;
    }
}
