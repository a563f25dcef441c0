/*
 * Two-argument callback that takes a composer and an integer flag word and renders one of two
 * fixed pieces of UI, chosen by the variant number set at construction. Variant 0 renders a text
 * holding the account settings email placeholder string; any other variant renders a line
 * component in the mist color. Each call either renders or tells the composer to skip the group,
 * and always returns Unit. SettingsComposables wraps the two shared static instances.
 */
package account.ui;

import com.brainbehind.AlnoRio.R;

import bottomsheet.LineComponent;
import app.bottomsheet.TextComponent;
import app.theme.BaseColors;

import resources.StringResources;
import runtime.UiComposer;
import runtime.UiComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public static final ComposableLambda emailPlaceholderLambda = new ComposableLambda(0);
    public static final ComposableLambda layoutLambda = new ComposableLambda(1);
    /**
     * Chooses the branch in invoke: 0 renders the email placeholder text, and every other value
     * renders the line component.
     */
    public final int variant;

    public ComposableLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        int iIntValue;
        UiComposer composer2;
        switch (this.variant) {
            case 0:
                composer2 = (UiComposer) composer;
                iIntValue = ((Number) num).intValue();
                // Content is only emitted when the composer cannot skip this group.
                if ((iIntValue & 3) != 2 || !((UiComposerImpl) composer2).isSkipping()) {
                    TextComponent.render(StringResources.getString(composer2, R.string.account_settings_placeholder_email), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    ((UiComposerImpl) composer2).skipGroup();
                    break;
                }
            // Reached for every variant except 0, including the 1 held by layoutLambda.
            default:
                composer2 = (UiComposer) composer;
                iIntValue = ((Number) num).intValue();
                if ((iIntValue & 3) != 2 || !((UiComposerImpl) composer2).isSkipping()) {
                    LineComponent.INSTANCE.render(null, 0.0f, 0.0f, null, BaseColors.mist, composer2, 196608, 15);
                    break;
                } else {
                    ((UiComposerImpl) composer2).skipGroup();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
