/*
 * A Parcelable model base that fixes an icon resource id at construction and leaves the title and
 * the PaymentConfig to subclasses.
 */
package app.stripe;

import app.elements.PaymentConfig;

import app.model.ParcelableModel;

public abstract class IntentAction implements ParcelableModel {

    public final int iconResource;

    public IntentAction(int iconResource) {
        this.iconResource = iconResource;
    }

    public abstract String getTitle();

    public abstract PaymentConfig getPaymentConfig();
}
