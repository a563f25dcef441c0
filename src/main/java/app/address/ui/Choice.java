/*
 * A Parcelable base for options that each report an integer choice identifier.
 */
package app.address.ui;

import android.os.Parcelable;

public abstract class Choice implements Parcelable {

  public abstract int getChoiceId();
}
