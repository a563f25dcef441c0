/*
 * Lets the application get field injection by casting its generated component to this interface.
 */
package com.norvilio.app;

/**
 * The singleton component implements this, and injectAlnoRioApplication fills the application's
 * injected fields.
 */
public interface AlnoRioApplication_GeneratedInjector {
  void injectAlnoRioApplication(AlnoRioApplication alnoRioApplication);
}
