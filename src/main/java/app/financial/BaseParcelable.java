/*
 * Abstract Parcelable base with no members of its own, so concrete subclasses implement the
 * parceling methods themselves.
 */
package app.financial;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
}
