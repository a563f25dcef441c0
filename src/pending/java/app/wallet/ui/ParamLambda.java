/*
 * Captures the arguments of one of two composable calls behind a single Function2: $id 0 runs
 * AnimatedText.PlaidCircleContent and $id 1 runs StringResources.PaymentHost. Each constructor
 * fixes the id, so the types stored in the untyped $modifier, $text and $content fields always
 * match the casts in that id's case. invoke takes the Composer from its first argument, ignores
 * the value of the second, and forwards the stored masks.
 */
package app.wallet.ui;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import host.PaymentHost;
import sheet.ActionSheet;
import runtime.Composer;
import runtime.ComposerUtils;
import ui.Modifier2;
import animated.AnimatedText;
import resources.StringResources;
import composelambda.ComposableLambda;

public final class ParamLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    /**
     * Holds a Function0 for id 0 and a ComposableLambda for id 1; it is typed as kotlin.Function
     * so that both fit.
     */
    public final Function $content;
    public final boolean $enabled;
    public final int $id;
    public final Object $modifier;
    public final Object $text;

    /**
     * $id 0 variant. Here the field $modifier holds a Modifier2, while in the other variant the
     * same field holds a PaymentHost.
     */
    public ParamLambda(final Modifier2 $modifier, final boolean $enabled, final String $text, final Function0 $content, final int $$changed, final int $$default) {
        this.$id = 0;
        this.$modifier = $modifier;
        this.$enabled = $enabled;
        this.$text = $text;
        this.$content = $content;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    /**
     * $id 1 variant. The parameter order is swapped compared with the field names: the ActionSheet
     * lands in $text and the PaymentHost in $modifier.
     */
    public ParamLambda(final PaymentHost $modifier, final ActionSheet $text, final boolean $enabled, final ComposableLambda $content, final int $$changed, final int $$default) {
        this.$id = 1;
        this.$modifier = $modifier;
        this.$text = $text;
        this.$enabled = $enabled;
        this.$content = $content;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.$id) {
            // Reached only for $id 1, because the two constructors set no id other than 0 or 1. It
            // forwards the host, the sheet, the enabled flag and the content, with the change
            // mask's low bit forced on.
            default: {
                final Composer composer3 = (Composer)o;
                final int intValue2 = (int)o2;
                final int $$default2 = this.$$default;
                final ActionSheet modifier3 = (ActionSheet)this.$text;
                final boolean state = this.$enabled;
                final Composer composer4 = composer3;
                final PaymentHost paymentHost = (PaymentHost)this.$modifier;
                final int n3 = $$default2;
                final int updateChangedFlags2 = ComposerUtils.changedFlags(this.$$changed | 0x1);
                final ComposableLambda $content = (ComposableLambda)this.$content;
                final ActionSheet actionSheet = modifier3;
                final boolean b = state;
                final Composer composer5 = composer4;
                final int n4 = n3;
                StringResources.PaymentHost(paymentHost, actionSheet, b, $content, composer5, updateChangedFlags2, n4);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer = (Composer)o;
                final int intValue = (int)o2;
                final int $$default = this.$$default;
                final boolean $enabled = this.$enabled;
                final Composer composer2 = composer;
                final Function0 function0 = (Function0)this.$content;
                final int n = $$default;
                // Same mask handling as the other branch: the stored $$changed is OR-ed with 1
                // before conversion, and $$default is passed unchanged.
                final int updateChangedFlags = ComposerUtils.changedFlags(this.$$changed | 0x1);
                final Modifier2 modifier2 = (Modifier2)this.$modifier;
                final Object $text = this.$text;
                final boolean $enabled2 = $enabled;
                final int n2 = n;
                AnimatedText.PlaidCircleContent(modifier2, $enabled2, (String)$text, function0, composer2, updateChangedFlags, n2);
                return Unit.INSTANCE;
            }
        }
    }
}
