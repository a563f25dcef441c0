/*
 * Records, as a string, the class name used as the lazy key for the BindsModule entry.
 */
package com.norvilio.mycard.registercard;

public final class RegisterCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.mycard.registercard.RegisterCardViewModel";

  static RegisterCardViewModel keepFieldType;
}
