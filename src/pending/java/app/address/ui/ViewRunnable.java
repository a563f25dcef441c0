/*
 * A Runnable whose kind selects the action. Kind 0 calls onAction on a FormCallbacks, and any
 * other kind pauses the BarcodeView held by a ScannerHolder.
 */
package app.address.ui;

import com.journeyapps.barcodescanner.BarcodeView;

import forms.FormCallbacks;

import scanner.ScannerHolder;

import camera.ScannerControls;

public final class ViewRunnable implements Runnable {

  public final int kind;
  public final Object self;

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((FormCallbacks) self).onAction();
        break;
      default:
        ScannerControls.pause((BarcodeView) ((ScannerHolder) self).view);
        break;
    }
  }

  public ViewRunnable(Object self, int kind) {
    this.kind = kind;
    this.self = self;
  }
}
