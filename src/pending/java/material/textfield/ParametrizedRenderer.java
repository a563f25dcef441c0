/*
 * Packs five deferred composable calls into one Function2, chosen by kind: 0 ItemBadge.BadgeLabel,
 * 1 ExcursionUiKt.TransportModesRow, 2 AmountLabel.AmountText, 3 ButtonHelper.CardItem, anything
 * else ButtonHelper.LabelText. color and changed keep one type everywhere, while text and onClick
 * are Object and cast per branch, so their runtime types must match kind or invoke throws
 * ClassCastException. Every branch forces bit 0 of changed before ComposerUtils.changedFlags, e.g.
 * 0 becomes 1.
 */
package material.textfield;

import app.text.styles.TextStyle;

import app.selmenix.ui.ExcursionUiKt;
import app.elements.AmountLabel;
import app.shared.ButtonHelper;
import cards.CardInfo;
import badge.ItemBadge;

import java.util.List;

import ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ParametrizedRenderer implements Function2 {
    public final int changed;
    public final long color;
    public final int kind;
    /**
     * A Function2 for kind 0, List for 1, Function0 for 2, CardInfo for 3 and String otherwise, as
     * cast in invoke.
     */
    public final Object onClick;
    /**
     * A TextStyle for kind 0, a String for 2 and a Modifier2 for every other kind.
     */
    public final Object text;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ItemBadge.BadgeLabel(this.color, (TextStyle) this.text, (Function2) this.onClick, composer, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                ExcursionUiKt.TransportModesRow((Modifier2) this.text, (List) this.onClick, this.color, composer2, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                AmountLabel.AmountText((String) this.text, this.color, (Function0) this.onClick, composer3, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                ButtonHelper.CardItem((Modifier2) this.text, (CardInfo) this.onClick, this.color, composer4, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) p1;
                ((Integer) p2).intValue();
                ButtonHelper.LabelText((Modifier2) this.text, (String) this.onClick, this.color, composer5, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 0, so invoke casts text to TextStyle and onClick to Function2.
     */
    public ParametrizedRenderer(long color, TextStyle text, Function2 onClick, int changed) {
        this.kind = 0;
        this.color = color;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Fixes kind 2: text is cast to String and onClick to Function0.
     */
    public ParametrizedRenderer(String text, long color, Function0 onClick, int changed) {
        this.kind = 2;
        this.text = text;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Takes kind from the caller; since text is a Modifier2, only kind 1, 3 or a value above 3
     * casts cleanly, and onClick must then be a List, a CardInfo or a String respectively.
     */
    public ParametrizedRenderer(Modifier2 text, Object onClick, long color, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.color = color;
        this.changed = changed;
    }
}
