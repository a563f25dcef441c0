package com.norvilio.search.excursion;

public final class ExcursionSearchScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static ExcursionSearchScreenViewModel keepFieldType;

  /**
   * Must equal ExcursionSearchScreenViewModel's fully qualified name, including its package.
   */
  public static String lazyClassKeyName = "com.norvilio.search.excursion.ExcursionSearchScreenViewModel";
}
