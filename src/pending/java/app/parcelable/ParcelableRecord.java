/*
 * Abstract Parcelable with two strings and an int. The Parcel constructor reads fields in the same
 * order writeToParcel writes them.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableRecord implements ParcelableBase, Parcelable {
    public final String firstText;
    public final String secondText;
    public final int count;

    /**
     * Reading order must match writeToParcel exactly; reordering either side mixes up the two
     * strings or misreads the int.
     */
    public ParcelableRecord(Parcel source) {
        this.firstText = source.readString();
        this.secondText = source.readString();
        this.count = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Subclasses that override this must keep these three writes first and in this order.
        dest.writeString(this.firstText);
        dest.writeString(this.secondText);
        dest.writeInt(this.count);
    }
}
