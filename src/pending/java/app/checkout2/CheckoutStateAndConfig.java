/*
 * Pairs a ShopCheckoutViewModel with a MutableState. Both final fields are fixed at construction,
 * and the class adds no behaviour.
 */
package app.checkout2;

import app.cardmodel.ShopCheckoutViewModel;
import app.runtime.MutableState;

public final class CheckoutStateAndConfig {
    public final ShopCheckoutViewModel state;
    public final MutableState config;

    public CheckoutStateAndConfig(ShopCheckoutViewModel state, MutableState config) {
        this.state = state;
        this.config = config;
    }
}
