/*
 * Card event logged as ADD_PAYMENT_INFO. It carries a basket total and per-item bundles and is
 * compared by value.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AddPaymentInfoEvent(override val sum: Double, override val itemArgs: List<Bundle>) : CardEvent(
    FirebaseAnalytics.Event.ADD_PAYMENT_INFO,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddPaymentInfoEvent) return false
        // compareTo rather than != makes a NaN sum equal to itself and 0.0 unequal to -0.0, which
        // matches Double.hashCode.
        if (sum.compareTo(other.sum) != 0) return false
        if (itemArgs != other.itemArgs) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sum.hashCode()
        result = 31 * result + itemArgs.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddPaymentInfo(sum=$sum, itemArgs=$itemArgs)"
    }
}
