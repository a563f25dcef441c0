/*
 * Abstract base that fixes a recipient type at construction and leaves the label and TextConfig
 * amount to subclasses.
 */
package app.checkout;

import app.content.TextConfig;

public abstract class OrderItem {

    // Type of recipient of this item.
    public final GiftRecipientType recipient;

    public OrderItem(GiftRecipientType recipient) {
        this.recipient = recipient;
    }

    public abstract String getLabel();

    public abstract TextConfig getAmount();
}
