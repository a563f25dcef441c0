/*
 * Renders the entry at index p2 of chips as a layout node that wraps an ExcursionCard, plus one
 * extra call when its trip state is an ExtendedTripState. The card's outer padding depends on
 * where the item sits in mutableState. Its callbacks are lambdas kept across calls through
 * composer.L and f0, and they forward the item's excursion to string, onItemClick and
 * onItemLongClick.
 */
package app.activities.filter

import app.excursions.domain.Excursion
import app.excursions.domain.ExcursionWithTrip
import app.trips.ExtendedTripState
import app.ui.lazy.ExcursionCard

class ChipItemContent(
    private val chips: List<ExcursionWithTrip>,
    private val mutableState: List<ExcursionWithTrip>,
    private val float: Float,
    private val string: Function2<Excursion, Boolean, Unit>,
    private val onItemClick: (Excursion) -> Unit,
    private val onItemLongClick: (Excursion) -> Unit,
    private val onItemAction: (ExcursionAction) -> Unit,
) : Function4<androidx.compose.foundation.lazy.a_2, Int, Y.m_2, Int, Unit> {
    override fun invoke(p1: androidx.compose.foundation.lazy.a_2, p2: Int, p3: Y.m_2, p4: Int) {
        var p4 = p4
        val composer = p3 as Y.q_2

        // Bits 0x6 and 0x30 are filled from composer.f(p1) and composer.d(p2) only when the caller
        // left them empty. For example, p4 = 0x80 with both false becomes 0x92 and can be skipped
        // if C() is true. If either is true (0x94 or 0xA2), the item is drawn.
        if ((p4 and 0x6) == 0)
            p4 = p4 or if (composer.f(p1)) 0x4 else 0x2

        if ((p4 and 0x30) == 0)
            p4 = p4 or if (composer.d(p2)) 0x20 else 0x10

        // Nothing changed and the composer may skip this item.
        if ((p4 and 0x93) == 0x92 && composer.C()) {

            composer.P()
            return
        }

        // Throws IndexOutOfBoundsException when p2 is outside chips.
        val item = chips[p2]
        composer.V(
            -347020497
        )

        // Column layout node
        val modifier = k0.o_2.c
        val measurePolicy = E.A_2.a(E.m_2.c, k0.b_2.m, composer, 0)
        val compoundKeyHash = composer.P
        val localMap = composer.m()
        val materialized = k0.a_2.d(composer, modifier)
        val constructor = J0.k.b
        composer.Z()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.i0()
        }
        Y.d_2.K(composer, measurePolicy, J0.k.g)
        Y.d_2.K(composer, localMap, J0.k.f)
        val setCompositeKeyHash = J0.k.j
        if (composer.O || composer.L() != compoundKeyHash) {
            kotlin.text.g_2.z(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        Y.d_2.K(composer, materialized, J0.k.d)

        // indexOf finds the first equal element. The second argument is 6f only for the first item
        // and the fourth is 6f only for the last; all others get 3f. With three items that gives
        // 6/3, 3/3 and 3/6, and a single item gets 6f for both. float is scaled by 0.9f, so 200f
        // becomes 180f.
        val cardModifier = androidx.compose.foundation.layout.c_2.r(
            androidx.compose.foundation.layout.a_2.o(
                modifier,
                if (mutableState.indexOf(item) == 0) 6f else 3f,
                0f,
                if (mutableState.indexOf(item) == mutableState.size - 1) 6f else 3f,
                0f,
                10
            ),
            float * 0.9f
        )
        val excursion = item.excursion

        composer.V(1671570783)
        val string = this.string
        // Only string is checked here because this lambda captures no item. It ignores the card's
        // third argument and forwards the other two.
        val stringChanged = composer.f(string)
        var onSelect = composer.L()
        val empty = Y.l.a
        if (stringChanged || onSelect == empty) {
            onSelect = { selected: Excursion, checked: Boolean, _: Any? -> string(selected, checked) }
            composer.f0(onSelect)
        }
        composer.q(false)

        composer.V(1671575603)
        val onItemClick = this.onItemClick
        // composer.h(item) is part of the check here and for the long-click lambda because both
        // capture item, so a new item yields lambdas that report its own excursion.
        val clickChanged = composer.f(onItemClick) or composer.h(item)
        var onClick = composer.L()
        if (clickChanged || onClick == empty) {
            onClick = { _: Any? -> onItemClick(item.excursion) }
            composer.f0(onClick)
        }
        composer.q(false)

        composer.V(1671578001)
        val onItemLongClick = this.onItemLongClick
        val longClickChanged = composer.f(onItemLongClick) or composer.h(item)
        var onLongClick = composer.L()
        if (longClickChanged || onLongClick == empty) {
            onLongClick = { _: Any? -> onItemLongClick(item.excursion) }
            composer.f0(onLongClick)
        }
        composer.q(false)

        val tripState = item.tripState
        @Suppress("UNCHECKED_CAST")
        ExcursionCard(
            cardModifier,
            excursion,
            onSelect as Function3<Excursion, Boolean, Any?, Unit>,
            tripState,
            onClick as Function1<Any?, Unit>,
            onLongClick as Function1<Any?, Unit>,
            onItemAction,
            false,
            false,
            false,
            composer,
            12582912,
            768
        )

        composer.V(1671584125)
        // Only items whose trip state is an ExtendedTripState get the extra E.d_2.b call with the
        // 47f value.
        if (tripState is ExtendedTripState) {
            E.d_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 47f))
        }
        Sf.b_2.s(composer, false, true, false)
    }
}
