/*
 * Records, as a string, the class name used as the lazy map key for the KeyModule entry.
 */
package com.norvilio.mycard.purchases.list;

public final class PurchasesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.mycard.purchases.list.PurchasesListViewModel";

  static PurchasesListViewModel keepFieldType;
}
