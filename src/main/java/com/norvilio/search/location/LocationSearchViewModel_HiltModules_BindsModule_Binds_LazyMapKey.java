package com.norvilio.search.location;

public final class LocationSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Ties the string key below to the LocationSearchViewModel type.
   */
  static LocationSearchViewModel keepFieldType;

  // Class name used as the key in the lazy ViewModel map.
  public static String lazyClassKeyName = "com.norvilio.search.location.LocationSearchViewModel";
}
