/*
 * Builds six g0.l constants once, in the static initializer, from CartSectionItems.Companion
 * getters. They come in title-then-spacer pairs for the new card, renew card and voucher sections.
 */
package app.cart2;

/**
 * Holds one g0.l per cart section and footer, wrapping the CartSectionItems title of the section
 * and the spacer that closes it.
 */
public abstract class DefaultAnimationSpecs {
    /**
     * The fields are public and final and are set only in the static block, so reading any one of
     * them first runs that whole block.
     */
    public static final g0.l newCardSectionLambda;
    public static final g0.l newCardFooterLambda;
    public static final g0.l renewCardSectionLambda;
    public static final g0.l renewCardFooterLambda;
    public static final g0.l voucherSectionLambda;
    public static final g0.l voucherFooterLambda;

    static {
        // Each companion getter is called once per class load, so every field keeps the item the
        // getter returned at that moment. Each constructor call passes false, its own fixed int
        // key and that item.
        final CartSectionItems newCardSection = CartSectionItems.Companion.getNewCardSectionTitle();
        newCardSectionLambda = new g0.l(false, 1152020672, newCardSection);
        final CartSectionItems newCardFooter = CartSectionItems.Companion.getNewCardSectionSpacer();
        newCardFooterLambda = new g0.l(false, 200476983, newCardFooter);
        final CartSectionItems renewCardSection = CartSectionItems.Companion.getRenewCardSectionTitle();
        renewCardSectionLambda = new g0.l(false, 1664115000, renewCardSection);
        final CartSectionItems renewCardFooter = CartSectionItems.Companion.getRenewCardSectionSpacer();
        renewCardFooterLambda = new g0.l(false, -1167214279, renewCardFooter);
        final CartSectionItems voucherSection = CartSectionItems.Companion.getVoucherSectionTitle();
        voucherSectionLambda = new g0.l(false, 296423738, voucherSection);
        final CartSectionItems voucherFooter = CartSectionItems.Companion.getVoucherSectionSpacer();
        voucherFooterLambda = new g0.l(false, 1760061755, voucherFooter);
    }
}
