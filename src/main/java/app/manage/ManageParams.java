/*
 * Adds no members; implementers must also be Parcelable, so they can be written to a Parcel.
 */
package app.manage;

import android.os.Parcelable;

public interface ManageParams extends Parcelable {
}
