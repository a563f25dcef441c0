/*
 * Card event logged as PURCHASE. It adds a transaction id to the total and item bundles, and all
 * three decide equality.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class PurchaseEvent(val transactionId: String, override val sum: Double, override val itemArgs: List<Bundle>) : CardEvent(FirebaseAnalytics.Event.PURCHASE) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseEvent) return false
        if (transactionId != other.transactionId) return false
        // compareTo treats two NaN sums as equal and tells 0.0 apart from -0.0, in step with
        // sum.hashCode().
        if (sum.compareTo(other.sum) != 0) return false
        if (itemArgs != other.itemArgs) return false
        return true
    }

    override fun hashCode(): Int {
        // The transaction id leads the hash, and the sum and items follow with factor 31.
        var result = transactionId.hashCode()
        result = 31 * result + sum.hashCode()
        result = 31 * result + itemArgs.hashCode()
        return result
    }

    override fun toString(): String {
        return "Purchase(transactionId=$transactionId, sum=$sum, itemArgs=$itemArgs)"
    }
}
