/*
 * Empty abstract Parcelable base; subclasses supply all Parcelable methods.
 */
package app.paymentresult;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
}
