/*
 * Function object that re-runs UiUtils.PaymentMethodCard with the thirteen arguments captured at
 * construction and the Composer passed to invoke. It holds two changed-flag words and forwards
 * both after passing them through ComposerUtils.updateChangedFlags, with bit 0 forced on only in
 * the first. It always returns Unit and never reads its second argument.
 */
package app.editor;

import app.elements.UiUtils;

import app.icons.IconResource;

import app.modifier.Modifier2;

import app.selmenix.model.CallbackLambda;

import app.compose.Composer;

import app.compose.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EditorContent implements Function2 {
   public final boolean enabled;
   public final boolean visible;
   public final int style;
   public final String label;
   public final IconResource icon;
   public final String hint;
   public final String tooltip;
   public final String contentDescription;
   public final boolean selected;
   public final Function0 onSelect;
   public final Modifier2 interactionSource;
   public final Function3 content;
   public final CallbackLambda colors;
   /**
    * First changed-flag word; it is forwarded with bit 0 set.
    */
   public final int flags;
   /**
    * Second flag word; it goes to updateChangedFlags as stored, with no bit added.
    */
   public final int extraFlags;

   public EditorContent(boolean enabled, boolean visible, int style, String label, IconResource icon, String hint, String tooltip, String contentDescription, boolean selected, Function0 onSelect, Modifier2 interactionSource, Function3 content, CallbackLambda colors, int flags, int extraFlags) {
      this.enabled = enabled;
      this.visible = visible;
      this.style = style;
      this.label = label;
      this.icon = icon;
      this.hint = hint;
      this.tooltip = tooltip;
      this.contentDescription = contentDescription;
      this.selected = selected;
      this.onSelect = onSelect;
      this.interactionSource = interactionSource;
      this.content = content;
      this.colors = colors;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   /**
    * composerArg must be a Composer, or the cast throws ClassCastException.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // For example, flags 4 becomes 5 before the update, while extraFlags 4 stays 4 on the next
      // line.
      int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
      int changedExtra = ComposerUtils.updateChangedFlags(this.extraFlags);
      Function3 content = this.content;
      CallbackLambda colors = this.colors;
      UiUtils.PaymentMethodCard(this.enabled, this.visible, this.style, this.label, this.icon, this.hint, this.tooltip, this.contentDescription, this.selected, this.onSelect, this.interactionSource, content, colors, composer, changed, changedExtra);
      return Unit.INSTANCE;
   }
}
