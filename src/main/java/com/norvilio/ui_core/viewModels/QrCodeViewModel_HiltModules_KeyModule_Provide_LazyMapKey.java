/*
 * Stores the KeyModule map key as the view model's class name, plus a field of its type.
 */
package com.norvilio.ui_core.viewModels;

public final class QrCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.ui_core.viewModels.QrCodeViewModel";

  static QrCodeViewModel keepFieldType;
}
