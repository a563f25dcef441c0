/*
 * Registers lifecycle callbacks for the current LifecycleOwner from inside composition.
 * observeLifecycle remembers default Function0 objects for create, start, pause, stop and destroy,
 * created once each. It wraps those defaults and onResume in MutableState holders through
 * rememberUpdatedState. It then builds a NavHostContent effect from the owner and the six holders
 * and hands it to CoroutineScopeHolder.observe. Remembered values are read in a fixed group
 * sequence, so inserting or reordering reads shifts which stored value each one gets. When the
 * body is skipped, the caller's callbacks are kept only for the restart block.
 */
package app.flow;

import app.navigation.route.NavRouteFactory;

import groups.GroupHelper;

import runtime.CoroutineScopeHolder;
import runtime.MutableState;
import runtime.EmptySlot;
import runtime.ComposerCompanion;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.ScopeUpdate;

import app.ui.compose.ScreenContentRenderer;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class LifecycleEffectHost {
    public static final void observeLifecycle(final Function0<Unit> onCreate, final Function0<Unit> onStart, final Function0<Unit> onResume, final Function0<Unit> onPause, final Function0<Unit> onStop, final Function0<Unit> onDestroy, Composer composer, int changed) {
        int dirty;
        Function0 createAction;
        Function0 startAction;
        Function0 pauseAction;
        Function0 stopAction;
        Function0 destroyAction;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(134463258);
        // Only onResume is always supplied; the other callbacks fall back to remembered defaults.
        dirty = changed | 0x36;
        // Only when the caller leaves both 384 bits clear is onResume compared with the last
        // composition: 256 is added if it changed, 128 if not.
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(onResume) ? 256 : 128;
        }
        // The body is skipped only when the masked bits equal 74898 and the composer is skipping.
        // A changed onResume sets 256 instead of 128, which leaves bit 128 clear, so the body
        // runs. An odd changed also forces a run, since bit 1 is in the mask but not in 74898.
        if ((74899 & (dirty | 0x36c00)) != 74898 || !composerImpl.getSkipping()) {
            EmptySlot empty = ComposerCompanion.empty;
            composerImpl.startReplaceableGroup(776853423);
            // Each default is created only while its slot still holds the empty marker, then
            // reused on later compositions.
            Object rememberedCreate = composerImpl.rememberedValue();
            if (rememberedCreate == empty) {
                rememberedCreate = new NavRouteFactory(19);
                composerImpl.updateRememberedValue(rememberedCreate);
            }
            createAction = (Function0) rememberedCreate;
            Object rememberedStart = GroupHelper.nextGroupValue(776854383, composerImpl, false);
            if (rememberedStart == empty) {
                rememberedStart = new NavRouteFactory(20);
                composerImpl.updateRememberedValue(rememberedStart);
            }
            startAction = (Function0) rememberedStart;
            Object rememberedPause = GroupHelper.nextGroupValue(776856335, composerImpl, false);
            if (rememberedPause == empty) {
                rememberedPause = new NavRouteFactory(21);
                composerImpl.updateRememberedValue(rememberedPause);
            }
            pauseAction = (Function0) rememberedPause;
            Object rememberedStop = GroupHelper.nextGroupValue(776857263, composerImpl, false);
            if (rememberedStop == empty) {
                rememberedStop = new NavRouteFactory(22);
                composerImpl.updateRememberedValue(rememberedStop);
            }
            stopAction = (Function0) rememberedStop;
            Object rememberedDestroy = GroupHelper.nextGroupValue(776858287, composerImpl, false);
            if (rememberedDestroy == empty) {
                rememberedDestroy = new NavRouteFactory(23);
                composerImpl.updateRememberedValue(rememberedDestroy);
            }
            destroyAction = (Function0) rememberedDestroy;
            composerImpl.end(false);
            // Reads the LifecycleOwner from the composition local at this point in the tree.
            LifecycleOwner owner = (LifecycleOwner) composerImpl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            MutableState createState = ComposerUtils.rememberUpdatedState(createAction, composerImpl);
            MutableState startState = ComposerUtils.rememberUpdatedState(startAction, composerImpl);
            MutableState resumeState = ComposerUtils.rememberUpdatedState(onResume, composerImpl);
            MutableState pauseState = ComposerUtils.rememberUpdatedState(pauseAction, composerImpl);
            MutableState stopState = ComposerUtils.rememberUpdatedState(stopAction, composerImpl);
            MutableState destroyState = ComposerUtils.rememberUpdatedState(destroyAction, composerImpl);
            composerImpl.startReplaceableGroup(776875726);
            // The non-short-circuit | makes every changed call run. The effect is rebuilt when any
            // holder or the owner differs from the last composition; otherwise the remembered one
            // is reused.
            boolean z = composerImpl.changed(createState) | composerImpl.changed(startState) | composerImpl.changed(resumeState) | composerImpl.changed(pauseState) | composerImpl.changed(stopState) | composerImpl.changed(destroyState) | composerImpl.changedInstance(owner);
            Object rememberedEffect = composerImpl.rememberedValue();
            if (z || rememberedEffect == empty) {
                rememberedEffect = new NavHostContent(owner, createState, startState, resumeState, pauseState, stopState, destroyState);
                composerImpl.updateRememberedValue(rememberedEffect);
            }
            Function1 effect = (Function1) rememberedEffect;
            composerImpl.end(false);
            CoroutineScopeHolder.observe(owner, effect, composerImpl);
        } else {
            // On this path nothing is remembered or observed; the caller's callbacks only feed the
            // restart block below.
            composerImpl.skipToGroupEnd();
            createAction = onCreate;
            startAction = onStart;
            pauseAction = onPause;
            stopAction = onStop;
            destroyAction = onDestroy;
        }
        // A non-null scope gets a ScreenContentRenderer holding the callbacks and the original
        // changed value, not dirty.
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenContentRenderer(createAction, startAction, onResume, pauseAction, stopAction, destroyAction, changed);
        }
    }
}
