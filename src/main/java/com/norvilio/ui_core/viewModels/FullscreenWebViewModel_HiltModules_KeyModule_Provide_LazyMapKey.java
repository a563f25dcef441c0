/*
 * Holds the class-name string key for the KeyModule entry, together with a static field of the
 * view model's type.
 */
package com.norvilio.ui_core.viewModels;

public final class FullscreenWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.ui_core.viewModels.FullscreenWebViewModel";

  static FullscreenWebViewModel keepFieldType;
}
