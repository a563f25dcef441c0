/*
 * Carries two booleans, companyOrder and showCardLimitHint, that the plain constructor sets
 * directly; when decoded, either may be absent and then takes a default instead of failing, and
 * both decide equality, hashing and text form.
 */
package app.navigation.route;

import app.forms.SerializableAnnotation;

@SerializableAnnotation
public final class ShopCheckoutSuccess extends BaseRoute {
    public static final ShopCheckoutSuccessCompanion Companion = new ShopCheckoutSuccessCompanion();
    public final boolean companyOrder;
    public final boolean showCardLimitHint;

    public ShopCheckoutSuccess(boolean companyOrder, boolean showCardLimitHint) {
        super(false);
        this.companyOrder = companyOrder;
        this.showCardLimitHint = showCardLimitHint;
    }

    // deserialization constructor; absent fields take their defaults
    public ShopCheckoutSuccess(int seenFields, boolean topLevel, boolean companyOrder, boolean showCardLimitHint) {
        super(seenFields, topLevel);
        // Bit value 2 of seenFields tells whether companyOrder was read; without it companyOrder
        // becomes false, whatever value was passed in.
        if ((seenFields & 2) == 0) {
            this.companyOrder = false;
        } else {
            this.companyOrder = companyOrder;
        }
        // Bit value 4 does the same for showCardLimitHint, whose default is true; e.g. seenFields
        // 1 yields companyOrder false and showCardLimitHint true.
        if ((seenFields & 4) == 0) {
            this.showCardLimitHint = true;
        } else {
            this.showCardLimitHint = showCardLimitHint;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShopCheckoutSuccess)) {
            return false;
        }
        object = (ShopCheckoutSuccess)object;
        if (this.companyOrder != ((ShopCheckoutSuccess)object).companyOrder) {
            return false;
        }
        return this.showCardLimitHint == ((ShopCheckoutSuccess)object).showCardLimitHint;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; e.g. the decoded defaults
        // (false, true) hash to 1237 × 31 + 1231 = 39578.
        return Boolean.hashCode(this.showCardLimitHint) + Boolean.hashCode(this.companyOrder) * 31;
    }

    @Override
    public final String toString() {
        boolean company = this.companyOrder;
        boolean showHint = this.showCardLimitHint;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ShopCheckoutSuccess(companyOrder=");
        stringBuilder.append(company);
        stringBuilder.append(", showCardLimitHint=");
        stringBuilder.append(showHint);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
