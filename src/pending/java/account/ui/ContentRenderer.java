/*
 * Composable callback that calls one of two account settings content functions again with the
 * arguments it captured. The constructor's parameter order picks the variant: the (modifier,
 * uiState, ...) form sets variant 1 and calls AccountSettingsContent, and the (uiState, modifier,
 * ...) form sets variant 0 and calls ChangePasswordContent. On invoke it casts the first argument
 * to the composer, ignores the second, and passes on the stored defaults and the stored changed
 * flags after ChangedFlags.update.
 */
package account.ui;

import layout.ScreenModifier;

import runtime.ChangedFlags;
import runtime.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final int variant;
    public final ScreenModifier colors;
    public final Function1 onAction;
    public final AccountSettingsScreenState uiState;
    /**
     * Flag word captured from the caller; invoke sets its bit 0 before handing it to
     * ChangedFlags.update.
     */
    public final int changed;
    public final int defaults;

    /**
     * Both constructors take the same types in a different order, so swapping the first two
     * arguments silently selects the other screen.
     */
    public ContentRenderer(ScreenModifier colors, AccountSettingsScreenState uiState, Function1 onAction, int i, int i2) {
        this.variant = 1;
        this.colors = colors;
        this.uiState = uiState;
        this.onAction = onAction;
        this.changed = i;
        this.defaults = i2;
    }

    public ContentRenderer(AccountSettingsScreenState uiState, ScreenModifier colors, Function1 onAction, int i, int i2) {
        this.variant = 0;
        this.uiState = uiState;
        this.colors = colors;
        this.onAction = onAction;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        ScreenModifier modifier = this.colors;
        AccountSettingsScreenState accountSettingsScreenState = this.uiState;
        Function1 function1 = this.onAction;
        UiComposer composer2 = (UiComposer) composer;
        switch (this.variant) {
            case 0:
                // Or-ing with 1 forces bit 0 on, so a stored value of 4 goes to update as 5.
                int iP = ChangedFlags.update(this.changed | 1);
                AccountSettingsScreens.ChangePasswordContent(iP, this.defaults, accountSettingsScreenState, composer2, modifier, function1);
                break;
            default:
                int iP2 = ChangedFlags.update(this.changed | 1);
                AccountSettingsScreens.AccountSettingsContent(iP2, this.defaults, accountSettingsScreenState, composer2, modifier, function1);
                break;
        }
        return Unit.INSTANCE;
    }
}
