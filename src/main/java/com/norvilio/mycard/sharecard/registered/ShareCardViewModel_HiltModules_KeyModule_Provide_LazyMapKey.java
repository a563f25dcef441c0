/*
 * Stores ShareCardViewModel's fully qualified name as the string form of the KeyModule lazy map
 * key.
 */
package com.norvilio.mycard.sharecard.registered;

public final class ShareCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShareCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvilio.mycard.sharecard.registered.ShareCardViewModel";
}
