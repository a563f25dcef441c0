/*
 * A Function2 that defers one of two composable calls, chosen by kind, which each constructor
 * fixes: the (long, Function2, int) constructor sets kind 0, so invoke renders
 * ItemBadge.BadgeContainer, and the (ComposeLambda, long, int) constructor sets kind 1, so invoke
 * renders ContentSlotHelper.ContentSlot. The first argument must be the Composer and the second an
 * Integer, which is unboxed and then dropped.
 */
package material.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import badge.ItemBadge;
import app.ui.compose.ComposeLambda;
import slots.ContentSlotHelper;

import runtime.Composer;
import runtime.ComposerUtils;

public final class DurationContentRenderer implements Function2 {
    public final int changed;
    public final long color;

    public final int kind;
    public final Function2 content;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                ((Integer) p2).intValue();
                // changed | 1 forces bit 0 on before ComposerUtils.changedFlags, so changed 4 is
                // sent as 5 and 5 stays 5.
                ItemBadge.BadgeContainer(this.color, this.content, (Composer) p1, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                ContentSlotHelper.ContentSlot((ComposeLambda) this.content, this.color, (Composer) p1, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public DurationContentRenderer(long color, Function2 content, int changed) {
        this.kind = 0;
        this.color = color;
        this.content = content;
        this.changed = changed;
    }

    public DurationContentRenderer(ComposeLambda content, long color, int changed) {
        this.kind = 1;
        this.content = content;
        this.color = color;
        this.changed = changed;
    }
}
