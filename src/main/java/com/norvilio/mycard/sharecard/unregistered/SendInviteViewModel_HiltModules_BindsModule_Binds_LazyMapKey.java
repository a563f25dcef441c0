package com.norvilio.mycard.sharecard.unregistered;

public final class SendInviteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static SendInviteViewModel keepFieldType;

  /**
   * Must equal SendInviteViewModel's fully qualified name, including its package.
   */
  public static String lazyClassKeyName = "com.norvilio.mycard.sharecard.unregistered.SendInviteViewModel";
}
