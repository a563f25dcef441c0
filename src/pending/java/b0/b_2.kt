/*
 * A list interface whose modifying calls return a new b_2 rather than changing the receiver.
 * @UnsafeVariance lets the covariant E appear as a parameter type.
 */
package b0

import Zf.f_2
import c0.d_2

public interface b_2<out E> : List<E>, Collection<E> {
    public fun w(): d_2

    public fun set(index: Int, element: @UnsafeVariance E): b_2<E>

    public fun add(element: @UnsafeVariance E): b_2<E>

    public fun add(index: Int, element: @UnsafeVariance E): b_2<E>

    public fun addAll(element: Collection<@UnsafeVariance E>): b_2<E>

    public fun r(index: Int): b_2<E>

    public fun I(predicate: f_2): b_2<E>
}
