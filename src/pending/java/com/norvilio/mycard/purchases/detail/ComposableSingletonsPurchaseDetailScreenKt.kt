/*
 * Keeps four composable lambdas as fields of one object, so each is built once and the same
 * instance is reused wherever it is passed. Each field wraps one renderer object under its own
 * fixed key.
 */
package com.norvilio.mycard.purchases.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$PurchaseDetailScreenKt` {
  /**
   * The first three fields take a LazyItemScope, so they fit as lazy list item content.
   */
  internal val lambda_1:
      Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(1387744790, false,
      ComposableSingletonsPurchaseDetailScreenKt1)

  internal val lambda_2:
      Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1752831080, false,
      ComposableSingletonsPurchaseDetailScreenKt2)

  internal val lambda_3:
      Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-598439654, false,
      ComposableSingletonsPurchaseDetailScreenKt3)

  /**
   * This one takes no LazyItemScope, so it fits a plain composable content slot.
   */
  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(132593202, false,
      ComposableSingletonsPurchaseDetailScreenKt4)
}
