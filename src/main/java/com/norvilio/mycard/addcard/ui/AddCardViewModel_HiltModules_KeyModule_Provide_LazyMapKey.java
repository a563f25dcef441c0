/*
 * String key naming AddCardViewModel for KeyModule's provide entry; the literal must track any
 * class rename.
 */
package com.norvilio.mycard.addcard.ui;

public final class AddCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static AddCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvilio.mycard.addcard.ui.AddCardViewModel";
}
