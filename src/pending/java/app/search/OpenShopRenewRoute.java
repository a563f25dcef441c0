/*
 * Defines a stateless route with one shared instance, whose instances all count as equal.
 */
package app.search;

public final class OpenShopRenewRoute extends Route {
    public static final OpenShopRenewRoute instance = new OpenShopRenewRoute();

    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any instance of this class is equal to any other, which matches the constant hash below.
        if (!(other instanceof OpenShopRenewRoute)) return false;
        return true;
    }

    public final int hashCode() {
        return 530679345;
    }

    public final String toString() {
        return "OpenShopRenew";
    }
}
