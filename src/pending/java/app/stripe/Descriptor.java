/*
 * A Parcelable base whose subclasses supply an int visibility value and a Content text.
 */
package app.stripe;

import android.os.Parcelable;

import app.text.Content;

public abstract class Descriptor implements Parcelable {
    public abstract int getVisible();

    public abstract Content getText();
}
