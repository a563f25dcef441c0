/*
 * Function object that re-runs AppUtils.SelectableIconItem with the thirteen arguments captured at
 * construction, plus the Composer given to invoke. It carries three flag words. The first goes
 * through ComposerUtils.updateChangedFlags with bit 0 forced on. The second goes through
 * unchanged. The third is forwarded exactly as stored. The result is always Unit, and the second
 * invoke argument is ignored.
 */
package app.editor;

import app.elements.AppUtils;

import app.modifier.Modifier2;

import app.selmenix.model.CallbackLambda;

import app.compose.ComposableLambda;

import app.compose.Composer;

import app.compose.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EditorToolbar implements Function2 {
   public final boolean expanded;
   public final boolean visible;
   public final boolean enabled;
   public final boolean checked;
   public final ComposableLambda modifier;
   public final String title;
   public final String subtitle;
   public final String hint;
   public final Function0 onAction;
   public final String actionLabel;
   public final Modifier2 interactionSource;
   public final CallbackLambda colors;
   public final Function3 content;
   /**
    * First changed-flag word; it is forwarded with bit 0 set.
    */
   public final int flags;
   /**
    * Second flag word; it is passed through updateChangedFlags with no bit added.
    */
   public final int extraFlags;
   /**
    * Third flag word; it is handed to SelectableIconItem as is, without updateChangedFlags.
    */
   public final int moreFlags;

   public EditorToolbar(boolean expanded, boolean visible, boolean enabled, boolean checked, ComposableLambda modifier, String title, String subtitle, String hint, Function0 onAction, String actionLabel, Modifier2 interactionSource, CallbackLambda colors, Function3 content, int flags, int extraFlags, int moreFlags) {
      this.expanded = expanded;
      this.visible = visible;
      this.enabled = enabled;
      this.checked = checked;
      this.modifier = modifier;
      this.title = title;
      this.subtitle = subtitle;
      this.hint = hint;
      this.onAction = onAction;
      this.actionLabel = actionLabel;
      this.interactionSource = interactionSource;
      this.colors = colors;
      this.content = content;
      this.flags = flags;
      this.extraFlags = extraFlags;
      this.moreFlags = moreFlags;
   }

   /**
    * composerArg must be a Composer, or the cast throws ClassCastException.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // For example, flags 8 becomes 9 before the update, while extraFlags 8 is updated as 8.
      int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
      int changedExtra = ComposerUtils.updateChangedFlags(this.extraFlags);
      ComposableLambda modifier = this.modifier;
      Function3 content = this.content;
      int moreFlags = this.moreFlags;
      AppUtils.SelectableIconItem(this.expanded, this.visible, this.enabled, this.checked, modifier, this.title, this.subtitle, this.hint, this.onAction, this.actionLabel, this.interactionSource, this.colors, content, composer, changed, changedExtra, moreFlags);
      return Unit.INSTANCE;
   }
}
