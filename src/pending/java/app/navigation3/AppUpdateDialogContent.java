/*
 * Composable body for the app-update dialog that shows the localized description string as text
 * styled with bodyStyle from the current LocalTypography. It returns early when the composer may
 * skip.
 */
package app.navigation3;

import androidx.compose.foundation.layout.a_2;

import app.screens.TextComponent;
import app.screens.Typography;
import app.screens.LocalTypography;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerImpl;

import modifier.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppUpdateDialogContent implements Function2 {
    public static final AppUpdateDialogContent INSTANCE = new AppUpdateDialogContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the changed flags equal 2 only when the caller reports nothing
        // changed; if the composer also allows skipping, the group is skipped and no text is
        // emitted.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The text comes from the app_update_dialog_label_description resource, and its style is
        // read from the composition through LocalTypography.
        TextComponent.text(StringResources.stringResource(composer, com.brainbehind.AlnoRio.R.string.app_update_dialog_label_description), a_2.m(ModifierCompanion.INSTANCE, 15, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) ((ComposerImpl) composer).consume(LocalTypography.local)).bodyStyle, composer, 48, 0, 65532);
        return Unit.INSTANCE;
    }
}
