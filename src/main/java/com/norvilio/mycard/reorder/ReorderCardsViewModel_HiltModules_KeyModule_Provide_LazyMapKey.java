/*
 * Records, as a string, the class name used as the lazy key for the KeyModule entry.
 */
package com.norvilio.mycard.reorder;

public final class ReorderCardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.mycard.reorder.ReorderCardsViewModel";

  static ReorderCardsViewModel keepFieldType;
}
