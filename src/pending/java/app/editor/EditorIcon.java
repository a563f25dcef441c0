/*
 * Function object that re-runs AppUtils.ItemContentSwitch with the eight arguments captured at
 * construction, plus the Composer given to invoke. The stored flags are passed through
 * ComposerUtils.updateChangedFlags with bit 0 forced on. The result is always Unit, and the second
 * invoke argument is never read.
 */
package app.editor;

import app.elements.AppUtils;

import app.selmenix.model.CallbackLambda;

import app.modifier.Modifier2;

import app.compose.ComposableLambda;

import app.compose.Composer;

import app.compose.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EditorIcon implements Function2 {
   public final CallbackLambda icon;
   public final boolean enabled;
   public final boolean checked;
   public final float size;
   public final Modifier2 interactionSource;
   public final Function3 content;
   public final Function0 onClick;
   public final ComposableLambda modifier;
   public final int flags;

   public EditorIcon(CallbackLambda icon, boolean enabled, boolean checked, float size, Modifier2 interactionSource, Function3 content, Function0 onClick, ComposableLambda modifier, int flags) {
      this.icon = icon;
      this.enabled = enabled;
      this.checked = checked;
      this.size = size;
      this.interactionSource = interactionSource;
      this.content = content;
      this.onClick = onClick;
      this.modifier = modifier;
      this.flags = flags;
   }

   /**
    * composerArg must be a Composer, or the cast throws ClassCastException.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Bit 0 is always set in the value given to updateChangedFlags; for example, flags 2 becomes
      // 3.
      int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
      ComposableLambda modifier = this.modifier;
      AppUtils.ItemContentSwitch(this.icon, this.enabled, this.checked, this.size, this.interactionSource, this.content, this.onClick, modifier, composer, changed);
      return Unit.INSTANCE;
   }
}
