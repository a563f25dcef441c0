/*
 * String key naming TelneNoViewModel for KeyModule's provide entry; the literal must track any
 * class rename.
 */
package com.norvilio.mycard.telneno;

public final class TelneNoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static TelneNoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvilio.mycard.telneno.TelneNoViewModel";
}
