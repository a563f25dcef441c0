/*
 * A Parcelable type that reports, through accepts, whether it takes a given CardBrand.
 */
package app.stripe;

import android.os.Parcelable;

import com.stripe.android.model.CardBrand;

public interface Selectable extends Parcelable {
    boolean accepts(CardBrand cardBrand);
}
