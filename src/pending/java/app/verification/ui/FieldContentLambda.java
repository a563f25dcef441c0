/*
 * Compose content lambda that draws one verification form text field. It captures form callbacks,
 * a focus MutableState, the current UI state, a submit flag and the field, and on each composition
 * it builds a modifier chain, attaches a remembered focus-change handler tied to focusState, then
 * derives the IME action and the enabled state from the input stage before calling
 * SheetComponents.textField. When Compose reports unchanged inputs and the composer is skipping,
 * all of this work is bypassed.
 */
package app.verification.ui;

import app.wallet.ui.StateSetter;

import input.FormCallbacks;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.MutableState;
import ui.Modifier;
import ui.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import components.FormField;
import components.SheetComponents;

public final class FieldContentLambda implements Function2 {
    public final FormCallbacks callbacks;
    public final MutableState focusState;
    public final VerificationUiState uiState;
    public final boolean canSubmit;
    public final FormField action;

    public FieldContentLambda(FormCallbacks callbacks, MutableState focusState, VerificationUiState uiState,
            boolean canSubmit, FormField action) {
        this.callbacks = callbacks;
        this.focusState = focusState;
        this.uiState = uiState;
        this.canSubmit = canSubmit;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skippingComposer;
        // Low two bits equal to 2 means no argument changed, so with a skipping composer the whole
        // group is skipped and nothing is redrawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Modifier focusModifier = androidx.compose.ui.focus.a_2.b(
                    androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0F, 4, 1), callbacks);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // This replace group must be closed by the end(false) call that follows the remember
            // step, otherwise the composer's group nesting goes out of balance.
            composerImpl.startReplaceGroup(-101212512);
            MutableState focusState = this.focusState;
            boolean changed = composerImpl.changed(focusState);
            Object remembered = composerImpl.rememberedValue();
            // The handler is rebuilt only when focusState changes or nothing is remembered yet, so
            // ordinary recompositions reuse the same instance.
            if (changed || remembered == ComposerCompanion.empty) {
                remembered = new StateSetter(focusState, 5);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 onFocusChanged = (Function1) remembered;
            composerImpl.end(false);
            Modifier modifier = androidx.compose.ui.focus.a_2.c(focusModifier, onFocusChanged);
            InputStage stage = uiState.stage;
            // IME action: 6 moves to the next field, 7 finishes input
            int imeAction = stage == InputStage.InputtingRemainingFields ? 6 : 7;
            // Example: canSubmit true with stage VerifyingEmail disables the field; any other
            // stage with canSubmit true enables it, and canSubmit false always disables it.
            boolean enabled = canSubmit && stage != InputStage.VerifyingEmail;
            SheetComponents.textField(action, enabled, imeAction, modifier, null, 0, 0, null, false, false,
                    composerImpl, 0, 1008);
        }
        return Unit.INSTANCE;
    }
}
