/*
 * Function object that replays one composable call. It keeps every argument for
 * AppUtils.ActionItemRow from construction. When invoked with a Composer, it calls ActionItemRow
 * again with those arguments and a changed-flag word derived from the stored flags. The second
 * invoke argument is never read.
 */
package app.editor;

import app.ui.PaddingValues;

import app.elements.AppUtils;

import app.ui.Palette;

import app.selmenix.model.FormFieldLambda;

import app.modifier.Modifier2;

import app.compose.ComposableLambda;

import app.compose.Composer;

import app.compose.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
   public final boolean expanded;
   public final boolean checked;
   public final PaddingValues state;
   public final Palette colors;
   public final Function0 onClick;
   public final Modifier2 shape;
   public final FormFieldLambda modifier;
   public final ComposableLambda interactionSource;
   public final int flags;

   public ContentWrapper(boolean expanded, boolean checked, PaddingValues state, Palette colors, Function0 onClick, Modifier2 shape, FormFieldLambda modifier, ComposableLambda interactionSource, int flags) {
      this.expanded = expanded;
      this.checked = checked;
      this.state = state;
      this.colors = colors;
      this.onClick = onClick;
      this.shape = shape;
      this.modifier = modifier;
      this.interactionSource = interactionSource;
      this.flags = flags;
   }

   /**
    * composerArg must be a Composer, or the cast below throws ClassCastException; changedArg is
    * ignored.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // OR-ing 1 makes sure bit 0 is set in the value given to updateChangedFlags whatever was
      // stored; for example, stored flags 6 become 7 and 7 stays 7.
      int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
      PaddingValues state = this.state;
      ComposableLambda interactionSource = this.interactionSource;
      AppUtils.ActionItemRow(this.expanded, this.checked, state, this.colors, this.onClick, this.shape, this.modifier, interactionSource, composer, changed);
      return Unit.INSTANCE;
   }
}
