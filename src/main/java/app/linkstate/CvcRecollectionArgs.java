/*
 * Marks argument types that can be written to a Parcel; it adds nothing to Parcelable.
 */
package app.linkstate;

import android.os.Parcelable;

public interface CvcRecollectionArgs extends Parcelable {
}
