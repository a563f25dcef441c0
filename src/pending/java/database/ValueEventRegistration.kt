/*
 * A value-event registration that turns snapshots into VALUE events and only logs cancellation.
 * Its two comparisons differ: e matches on the projection alone, while equals and hashCode use all
 * three fields.
 */
package database

import O5.A_2
import listener.Projection
import logging.LoggerHolder
import java.util.Objects

class ValueEventRegistration(
    @JvmField val d: A_2,
    @JvmField val e: Projection,
    @JvmField val f: g6.h_2
) : d_2() {

    /**
     * Copies the registration with a new spec and keeps the other two fields.
     */
    override fun a(spec: g6.h_2): d_2 = ValueEventRegistration(d, e, spec)

    override fun b(snapshot: g6.b_2, spec: g6.h_2): g6.a_2 {
        // The event's reference is built from d and the spec passed in, not from the stored f.
        val reference = W5.c_2(d, spec.a)
        val dataEvent = W2.h_2(reference, snapshot.b)
        return g6.a_2(g6.c_2.VALUE, this, dataEvent)
    }

    override fun c(databaseError: W5.a_2) {
        // The listener only logs a cancelled registration.
        val logger = LoggerHolder.logger
        Objects.toString(databaseError)
        logger.error()
    }

    override fun d(): g6.h_2 = f

    /**
     * Two registrations with different d or f still match here if their projections are equal.
     */
    override fun e(other: d_2): Boolean {
        return when (other) {
            is ValueEventRegistration -> other.e == e
            else -> false
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is ValueEventRegistration -> {
                other.e == e &&
                other.d == d &&
                other.f == f
            }
            else -> false
        }
    }

    override fun f(eventType: g6.c_2): Boolean {
        // Only VALUE events are handled. Any other type returns false.
        return eventType == g6.c_2.VALUE
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal registrations hash alike.
        // Starting from e's hash h1, the result is 31*(31*h1 + hash of d) + hash of f.
        var result = e.hashCode()
        result = 31 * result + d.hashCode()
        result = 31 * result + f.hashCode()
        return result
    }

    override fun toString(): String = "ValueEventRegistration"
}
