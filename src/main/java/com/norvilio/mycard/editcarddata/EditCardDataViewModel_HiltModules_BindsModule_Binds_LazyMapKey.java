/*
 * Holds, as a string, the class name used as the lazy map key for the BindsModule view model
 * entry.
 */
package com.norvilio.mycard.editcarddata;

public final class EditCardDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.mycard.editcarddata.EditCardDataViewModel";

  static EditCardDataViewModel keepFieldType;
}
