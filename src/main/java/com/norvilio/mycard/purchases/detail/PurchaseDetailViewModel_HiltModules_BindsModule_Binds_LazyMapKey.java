/*
 * Holds, as a string, the class name used as the lazy map key for the BindsModule view model entry
 * of the purchase detail.
 */
package com.norvilio.mycard.purchases.detail;

public final class PurchaseDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.mycard.purchases.detail.PurchaseDetailViewModel";

  static PurchaseDetailViewModel keepFieldType;
}
