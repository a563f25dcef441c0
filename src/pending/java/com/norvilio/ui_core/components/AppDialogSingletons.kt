/*
 * Registers six composable-lambda instances, three bodies and three dialogs. Each dialog object
 * reads its body from here when it draws: lambda_2 uses lambda_1, lambda_4 uses lambda_3, and
 * lambda_6 uses lambda_5. All six fields are set when the object is initialised, so each body
 * already exists before any dialog draws. Each key matches the one its wrapped object passes to
 * traceEventStart.
 */
package com.norvilio.ui_core.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * All fields use private setters, so only this object could swap an instance.
 */
object `ComposableSingletons$AppDialogKt` {
  /* Compiled from 'AppDialog.kt' */
  @Suppress("UNCHECKED_CAST")
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(837678463, false, AppDialogLambda1) as Function2<Composer, Int, Unit>
    /**
     * lambda_1 is read by AppDialogLambda2.
     */
    private set

  /* Compiled from 'AppDialog.kt' */
  @Suppress("UNCHECKED_CAST")
  internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-2011220551, false, AppDialogLambda2) as Function2<Composer, Int, Unit>
    /**
     * lambda_2 is the dialog that has both buttons.
     */
    private set

  /* Compiled from 'AppDialog.kt' */
  @Suppress("UNCHECKED_CAST")
  internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-1642989640, false, AppDialogLambda3) as Function2<Composer, Int, Unit>
    /**
     * lambda_3 is read by AppDialogLambda4.
     */
    private set

  /* Compiled from 'AppDialog.kt' */
  @Suppress("UNCHECKED_CAST")
  internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(13191794, false, AppDialogLambda4) as Function2<Composer, Int, Unit>
    /**
     * lambda_4 is the dialog with only a dismiss label.
     */
    private set

  /* Compiled from 'AppDialog.kt' */
  @Suppress("UNCHECKED_CAST")
  internal var lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-1559278988, false, AppDialogLambda5) as Function2<Composer, Int, Unit>
    /**
     * lambda_5 is read by AppDialogLambda6.
     */
    private set

  /* Compiled from 'AppDialog.kt' */
  @Suppress("UNCHECKED_CAST")
  internal var lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(96902446, false, AppDialogLambda6) as Function2<Composer, Int, Unit>
    /**
     * lambda_6 is the dialog with only a confirm label.
     */
    private set
}
