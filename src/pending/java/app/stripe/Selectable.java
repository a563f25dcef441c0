package app.stripe;

import android.os.Parcelable;

import app.elements.CardBrand;

public interface Selectable extends Parcelable {
    boolean accepts(CardBrand cardBrand);
}
