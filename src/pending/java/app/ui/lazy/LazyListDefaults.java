/*
 * Provides shared defaults for a lazy list. These are a spacing value and an empty layout snapshot
 * built once at class load. The class also provides a composable helper that remembers, and
 * restores through saved state, an ExitSpacing list state with a starting index.
 */
package app.ui.lazy;

import app.core.DispatchHolder;
import app.elements.UiHelpers;
import app.elements.UiUtils;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerImpl;
import app.shared.FontLoader;
import app.ui.gesture.Orientation;
import app.ui.unit.Density;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class LazyListDefaults {
    public static final float defaultSpacing;
    public static final LogoutEvent defaultState;

    static {
        // The int literal 1 is widened to 1.0f.
        defaultSpacing = 1;
        // Mode 0 yields a result with zero size and no alignment lines.
        EmptyMeasureResult measureResult = new EmptyMeasureResult(0);
        List list = CollectionsKt.emptyList();
        Orientation orientation = Orientation.Vertical;
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
        Density density = UiUtils.defaultDensity();
        long constraints = UiHelpers.constraintsWithDefaults(0, 0, 15);
        // The snapshot has no visible items, zero sizes and offsets, vertical orientation, a scope
        // with an empty coroutine context, and constraints from the helper with zeros and 15.
        defaultState = new LogoutEvent(null, 0, false, 0.0f, measureResult, 0.0f, false,
                scope, density, constraints, list, 0, 0, 0, orientation, 0, 0);
    }

    public static ExitSpacing rememberListState(int initialIndex, Composer composer, int changed, int defaultMask) {
        int index = initialIndex;
        // Bit 1 of defaultMask means the caller omitted the index, so 0 is used instead of
        // initialIndex.
        if ((defaultMask & 1) != 0) {
            index = 0;
        }
        Object[] saverKeys = new Object[0];
        DispatchHolder saver = ExitSpacing.saver;
        ComposerImpl composerImpl = (ComposerImpl) composer;

        // The remembered factory is recreated when the index or the second input changed
        boolean invalid = ((changed & 0xe ^ 0x6) > 0x4 && composerImpl.changed(index)) || (changed & 0x6) == 0x4;
        // The same test on the next bit group is done for a second input, which is always 0 here.
        invalid |= ((changed & 0x70 ^ 0x30) > 0x20 && composerImpl.changed(0)) || (changed & 0x30) == 0x20;

        Object rememberedValue = composerImpl.rememberedValue();
        // The factory is rebuilt when an input changed or nothing was remembered yet. Otherwise
        // the stored factory is reused across recompositions.
        if (invalid || rememberedValue == ComposerCompanion.empty) {
            rememberedValue = new LazyListStateFactory(index, 0, 0);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        // The remembered factory becomes the initialiser for rememberSaveable, with the state's
        // saver and no explicit keys.
        return (ExitSpacing) FontLoader.rememberSaveable(saverKeys, saver, null, (Function0) rememberedValue, composerImpl, 0, 4);
    }
}
