/*
 * Holds the string key for the BindsModule map entry, which must equal CardInfoViewModel's fully
 * qualified name.
 */
package com.norvilio.app.ui.cardInfo;

public final class CardInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CardInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvilio.app.ui.cardInfo.CardInfoViewModel";
}
