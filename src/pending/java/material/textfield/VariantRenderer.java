/*
 * Defers one of two composable containers chosen by variant: 0 and 1 render
 * ItemBadge.BadgeContainer, while 2 and any other value render PaymentUiKt.ContentContainer, each
 * with the stored color and content. Every branch first checks whether the group can be skipped,
 * so the content is composed only when the flags or the composer require it. The constructor
 * stores variant as given, without range checks.
 */
package material.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import badge.ItemBadge;

import runtime.Composer;
import runtime.ComposerImpl;

import app.payment.ui2.PaymentUiKt;

public final class VariantRenderer implements Function2 {
    public final int variant;
    public final long color;
    public final Function2 content;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ComposerImpl composerImpl;
                // Skipping needs both the low two bits of p2 to equal 2 (e.g. 10 & 3 = 2) and
                // ComposerImpl.isSkipping to return true; with 3 the badge is always composed.
                if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipCurrentGroup();
                } else {
                    ItemBadge.BadgeContainer(this.color, this.content, composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ComposerImpl composerImpl2;
                if ((((Number) p2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composer2).isSkipping()) {
                    composerImpl2.skipCurrentGroup();
                } else {
                    ItemBadge.BadgeContainer(this.color, this.content, composer2, 0);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ComposerImpl composerImpl3;
                if ((((Number) p2).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) composer3).isSkipping()) {
                    composerImpl3.skipCurrentGroup();
                } else {
                    // Only color and content come from this object; the two nulls, the flag 0 and
                    // the trailing 6 are fixed for every call.
                    PaymentUiKt.ContentContainer(this.color, null, null, this.content, composer3, 0, 6);
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) p1;
                ComposerImpl composerImpl4;
                if ((((Number) p2).intValue() & 3) == 2 && (composerImpl4 = (ComposerImpl) composer4).isSkipping()) {
                    composerImpl4.skipCurrentGroup();
                } else {
                    PaymentUiKt.ContentContainer(this.color, null, null, this.content, composer4, 0, 6);
                }
                return Unit.INSTANCE;
        }
    }

    public VariantRenderer(long color, Function2 content, int variant) {
        this.variant = variant;
        this.color = color;
        this.content = content;
    }
}
