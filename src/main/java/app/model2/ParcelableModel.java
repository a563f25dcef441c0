/*
 * Abstract base that adds nothing to Parcelable; concrete subclasses must implement every
 * Parcelable method.
 */
package app.model2;

import android.os.Parcelable;

public abstract class ParcelableModel implements Parcelable {}
