/*
 * Stores a k0.r_2 value, a change word and kind. On invoke it calls one of fifteen targets, each
 * of which takes only that value, the composer and the updated change word. Kinds 0 to 13 have
 * dedicated cases, and any other kind, including negative ones, reaches
 * RenewScreensKt.progressIndicator. The single constructor takes kind last, so callers pick the
 * target by number alone.
 */
package app.financial;

import app.activities.filter.ActivityDateFilterKt;

import app.selmenix.ui.ScreenHelpers;
import app.wallet.WalletComposeKt;

import app.card.ui2.CardScreens;

import app.ui3.UiComponents;

import container.CardContainer;

import excursion.ExcursionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import render.ContentRenderer;

import app.cart.RenewScreensKt;

import app.ui.compose2.ComposeScreensKt;

import app.layout.chain.SettingsScreen;

import app.shared.FontLoader;
import app.shared.SharedHelpers;

import bridavik.BridaVikContentKt;

import app.voucher.VoucherPersonalizeScreens;

// Shared lambda class: kind selects which modifier-only composable is invoked.
public final class ScreenLambdaN implements Function2 {
    public final int kind;
    public final k0.r_2 modifier;
    /**
     * Made odd before Y.d_2.P in every case: a stored 0 becomes 1, and a stored 1 stays 1.
     */
    public final int changed;

    /**
     * kind is not checked here; an unlisted value is stored and only shows up later as the default
     * call.
     */
    public ScreenLambdaN(k0.r_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The second argument is ignored; only the stored change word reaches the targets.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Y.m_2 composer = (Y.m_2) composerObj;
        // Each case repeats the same argument expression, so changing how the change word is
        // prepared means editing all fifteen calls.
        switch (kind) {
            case 0:
                WalletComposeKt.LinkLogo(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
            case 1:
                ContentRenderer.renderContentN(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
            case 2:
                ExcursionComposables.renderItem(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
            case 3:
                ComposeScreensKt.SelectedCheckmark(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
            case 4:
                CardContainer.renderContainer(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
            case 5:
                ActivityDateFilterKt.DateSeparator(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
            case 6:
                BridaVikContentKt.ErrorState(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
            case 7:
                SettingsScreen.renderSettings(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
            case 8:
                VoucherPersonalizeScreens.SectionDivider(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
            case 9:
                SharedHelpers.CardLogo(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
            case 10:
                FontLoader.renderFont(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
            case 11:
                ScreenHelpers.ScrollableHost(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
            case 12:
                CardScreens.renderErrorState(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
            case 13:
                UiComponents.ChangeHintText(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
            default:
                RenewScreensKt.progressIndicator(this.modifier, composer, Y.d_2.P(this.changed | 1));
                break;
        }
        // Reached after every case, since each one ends in break.
        return Unit.INSTANCE;
    }
}
