/*
 * Declares the hook through which a component fills MainActivity's injected fields.
 */
package com.norvilio.app.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
