/*
 * Shared default values, each created once at class load: four config objects, four empty lists,
 * and one default each for SizeMode and ItemAlignment.
 */
package app.model.defaults;

import java.util.List;

import kotlin.collections.CollectionsKt;

import config.BorderConfig;
import config.ItemAlignment;
import config.PaddingConfig;
import config.PaymentArgs;
import config.SizeMode;
import config.TintConfig;

public abstract class Defaults {
    public static final PaymentArgs defaultShape = new PaymentArgs();
    /**
     * Every BorderConfig argument is null.
     */
    public static final BorderConfig defaultBorder = new BorderConfig(null, null, null, null);
    public static final PaddingConfig defaultPadding = new PaddingConfig();
    public static final TintConfig defaultTint = new TintConfig();
    /**
     * Each of the four list fields comes from CollectionsKt.emptyList, which is read-only, so
     * trying to add to one throws.
     */
    public static final List emptyItems = CollectionsKt.emptyList();
    public static final List emptyLabels = CollectionsKt.emptyList();
    public static final List emptyActions = CollectionsKt.emptyList();
    public static final SizeMode defaultMode = SizeMode.Automatic;
    public static final ItemAlignment defaultAlignment = ItemAlignment.DEFAULT;
    public static final List emptyIcons = CollectionsKt.emptyList();
}
