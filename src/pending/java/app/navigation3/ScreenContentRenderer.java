/*
 * Composable re-invocation lambda that shows one MaintenanceConfig: variant 0 calls
 * NavArgResolver.showContent and any other value calls showScreen. Both branches pass the stored
 * changed flags with the lowest bit set, after ComposerUtils.updateChangedFlags.
 */
package app.navigation3;

import api.model.MaintenanceConfig;

import app.selmenix.ui.NavArgResolver;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    public final int variant;
    public final MaintenanceConfig content;
    public final int changed;

    /**
     * Arguments arrive as (config, changed, variant), so the second int chooses the branch, not
     * the first.
     */
    public ScreenContentRenderer(MaintenanceConfig maintenanceConfig, int i, int i2) {
        this.variant = i2;
        this.content = maintenanceConfig;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The lowest bit is forced on before the update, so stored flags of 6 become 7.
                int i2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                MaintenanceConfig maintenanceConfig = this.content;
                NavArgResolver.showContent(maintenanceConfig, composer, i2);
                return Unit.INSTANCE;
            default:
                int i3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                MaintenanceConfig maintenanceConfig2 = this.content;
                NavArgResolver.showScreen(maintenanceConfig2, composer, i3);
                return Unit.INSTANCE;
        }
    }
}
