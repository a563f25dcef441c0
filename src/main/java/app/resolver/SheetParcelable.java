/*
 * Android's Parcelable under another name, adding no members of its own.
 */
package app.resolver;

import android.os.Parcelable;

public interface SheetParcelable extends Parcelable {}
