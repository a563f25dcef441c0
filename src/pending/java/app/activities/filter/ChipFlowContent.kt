/*
 * Draws one chip for each element of chips, and kind decides how the elements are read. Kind 0
 * reads them as ExcursionCategory and kind 1 as ExcursionFeature, and both are drawn through
 * FilterItem. Any other value reads them as ExcursionRegion and builds each chip from a
 * background, an outline, a click handler, a layout node and a text. Each chip's colours depend on
 * whether its id is in selectedIds, and onClick receives the clicked element itself.
 */
package app.activities.filter

import E.j0_2
import app.excursions.domain.ExcursionCategory
import app.excursions.domain.ExcursionFeature
import app.excursions.domain.ExcursionRegion
import app.theme.aquaMarine
import app.theme.darkSlateBlue
import app.selmenix.ui.FilterItem
import app.ui.lazy.categoryChipColor
import app.ui.modifier.outline
import app.ui.shared.featureChipColor

class ChipFlowContent(
    val chips: List<Any>,
    val selectedIds: Set<String>,
    val onClick: (Any) -> Unit,
    val kind: Int,
) : Function3<j0_2, Y.m_2, Int, Unit> {

    /**
     * The casts on chips are unchecked, so a kind that does not match the element type throws
     * ClassCastException only when an element's fields are first read, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: j0_2, p2: Y.m_2, p3: Int) {
        when (kind)
        {
            0 -> {
                // Nothing is drawn, after p2.P(), when bit 0x10 of p3 is set, bit 0x1 is clear and
                // C() is true. For example, p3 = 0x10 can take this path, but 0x11 or 0 never
                // does. The same test opens every branch.
                if ((p3 and 0x11) == 0x10 && (p2 as Y.q_2).C()) {
                    p2.P()
                    return
                }

                (chips as List<ExcursionCategory>).forEach { item ->
                    val modifier = androidx.compose.foundation.layout.a_2.k(k0.o_2.c, 3f)
                    val textColor = categoryChipColor(item.color, selectedIds.contains(item.id))
                    // The category and onClick fill the second and third arguments and the feature
                    // pair is null. The feature branch mirrors this in the fourth and fifth
                    // arguments, and its last argument is 6 instead of 24.
                    FilterItem(modifier, item, onClick, null, null, textColor, item.label, true, p2, 12582918, 24)
                }
            }
            1 -> {
                if ((p3 and 0x11) == 0x10 && (p2 as Y.q_2).C()) {
                    p2.P()
                    return
                }

                (chips as List<ExcursionFeature>).forEach { item ->
                    val modifier = androidx.compose.foundation.layout.a_2.k(k0.o_2.c, 3f)
                    val textColor = featureChipColor(item.color, selectedIds.contains(item.id))
                    FilterItem(modifier, null, null, item, onClick, textColor, item.label, true, p2, 12582918, 6)
                }
            }
            else -> {
                if ((p3 and 0x11) == 0x10 && (p2 as Y.q_2).C()) {
                    p2.P()
                    return
                }

                (chips as Iterable<ExcursionRegion>).map { region ->
                    val isSelected = region.id in selectedIds
                    val base = k0.o_2.c
                    val cornerSize = 6f
                    val chipModifier = outline(
                        androidx.compose.foundation.a_2.b(
                            T.a_2.n0(base, K.g_2.a(cornerSize)),
                            if (isSelected) darkSlateBlue else r0.u_2.f,
                            r0.M_2.a
                        ),
                        1.5f,
                        if (isSelected) darkSlateBlue else aquaMarine,
                        K.g_2.a(cornerSize)
                    )

                    val composer = p2 as Y.q_2
                    composer.V(-1224973023)
                    // The lambda from composer.L() is reused unless composer.f reports onClick or
                    // region as changed, or the slot holds Y.l.a. In that case a new lambda that
                    // captures this region is stored with f0, so a click reports the region drawn
                    // here.
                    val changed = composer.f(onClick) or composer.f(region)
                    var onRegionClick = composer.L()
                    if (changed || onRegionClick == Y.l.a) {
                        onRegionClick = { onClick(region) }
                        composer.f0(onRegionClick)
                    }
                    composer.q(false)
                    val clickableModifier = androidx.compose.foundation.d_2.c(
                        7,
                        null,
                        chipModifier,
                        onRegionClick as Function0<Unit>,
                        false
                    )

                    // Box layout node
                    val measurePolicy = E.t_2.e(k0.b_2.a, false)
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = k0.a_2.d(composer, clickableModifier)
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

                    val textModifier = androidx.compose.foundation.layout.a_2.l(base, 15f, 8f)
                    val textColor = if (isSelected) r0.u_2.f else r0.u_2.b
                    val style = (composer.k(Q.j3_2.b) as Q.i3_2).i
                    V.C3_2.b(
                        region.name, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, style, composer, 48, 0, 65528
                    )
                    composer.q(true)
                }
            }
        }
    }
}
