/*
 * Holds, as a string, the class name used as the lazy map key for KeyModule's provide entry.
 */
package com.norvilio.mycard.editdata.ui;

public final class EditMyCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.mycard.editdata.ui.EditMyCardViewModel";

  static EditMyCardViewModel keepFieldType;
}
