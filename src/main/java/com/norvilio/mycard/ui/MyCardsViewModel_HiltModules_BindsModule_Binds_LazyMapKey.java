package com.norvilio.mycard.ui;

public final class MyCardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static MyCardsViewModel keepFieldType;

  /**
   * Must equal MyCardsViewModel's fully qualified name, including its package.
   */
  public static String lazyClassKeyName = "com.norvilio.mycard.ui.MyCardsViewModel";
}
