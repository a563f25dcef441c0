/*
 * Marker interface adding no members beyond Android's Parcelable contract.
 */
package app.cardwidget;

import android.os.Parcelable;

public interface ParcelableState extends Parcelable {
}
