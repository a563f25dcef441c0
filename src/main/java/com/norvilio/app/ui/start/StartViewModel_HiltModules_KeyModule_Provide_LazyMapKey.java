/*
 * Holds the string key for the KeyModule entry, equal to StartViewModel's full class name.
 */
package com.norvilio.app.ui.start;

public final class StartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StartViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvilio.app.ui.start.StartViewModel";
}
