/*
 * Maps PaymentStatus ordinals to switch labels: Processing to 1, Completed to 2, and every other
 * status to 0. A NoSuchFieldError leaves that status at 0.
 */
package app.wallet.ui;

public abstract class StatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        final int[] array = new int[PaymentStatus.values().length];
        try {
            array[PaymentStatus.Processing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            array[PaymentStatus.Completed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = array;
    }
}
