package app.checkout;

// Maps recipient constants to the branch numbers of a when expression.
public abstract class RecipientSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Array length tracks the enum. Any constant beyond SELF and OTHER stays 0.
        int[] mapping = new int[GiftRecipientType.values().length];
        try {
            // A missing constant is skipped and its slot keeps 0.
            mapping[GiftRecipientType.SELF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GiftRecipientType.OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
