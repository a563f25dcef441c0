/*
 * Unit-tests FilterExcursions.execute on three fixed excursions, passing the search text, an
 * optional ExcursionFilter and an optional location. Without a filter the result is ordered by
 * score descending, then by title, as the first assertion shows. With a filter, its type and order
 * decide the result. Sorting by distance needs a location and otherwise leaves the input order
 * unchanged.
 */
package com.norvilio.excursions.interactors

import com.google.android.gms.maps.model.LatLng
import com.norvilio.core.ExcursionFilter
import com.norvilio.core.FilterOrder
import com.norvilio.excursions.domain.Contact
import com.norvilio.excursions.domain.Excursion
import org.junit.Assert.assertEquals
import org.junit.Test

/** The list rules of the excursion screen: search text, then the chosen sort or the default order. */
class FilterExcursionsTest {
    private val filter = FilterExcursions()

    /**
     * All three share longitude 15.6, so the distance order follows latitude alone.
     */
    private fun excursion(id: Int, title: String, city: String?, lat: Double, score: Int) =
        Excursion.previewExcursion().copy(id = id, title = title, contact = Contact(city = city), lat = lat, lng = 15.6, score = score)

    private val melk = excursion(1, "Stift Melk", "Melk", 48.23, score = 5)
    private val krems = excursion(2, "Kunstmeile Krems", "Krems", 48.41, score = 9)
    private val baden = excursion(3, "Casino Baden", "Baden", 48.05, score = 5)
    private val all = listOf(melk, krems, baden)

    private fun titles(list: List<Excursion>) = list.map { it.title }

    @Test
    fun searchMatchesAnyCaseAndDefaultOrderIsScoreThenTitle() {
        // Krems scores 9 and comes first. Melk and Baden tie at 5 and are ordered by title, Casino
        // before Stift.
        assertEquals(listOf("Kunstmeile Krems", "Casino Baden", "Stift Melk"), titles(filter.execute(all, "", null, null)))
        // Upper-case MELK still matches. Here it matches both the title and the city of the same
        // excursion, so this does not show which field is searched.
        assertEquals(listOf("Stift Melk"), titles(filter.execute(all, "MELK", null, null)))
        assertEquals(emptyList<String>(), titles(filter.execute(all, "Wachau", null, null)))
    }

    @Test
    fun sortsByNameCityOrDistanceBothWays() {
        // The search text and the filter's second argument are both empty, so only the sorting is
        // exercised.
        fun sorted(type: ExcursionFilter.FilterType, order: FilterOrder, at: LatLng? = null) =
            titles(filter.execute(all, "", ExcursionFilter(order, "", type), at))
        assertEquals(listOf("Casino Baden", "Kunstmeile Krems", "Stift Melk"), sorted(ExcursionFilter.FilterType.NAME, FilterOrder.Ascending))
        // Cities sorted descending: Melk, Krems, Baden.
        assertEquals(listOf("Stift Melk", "Kunstmeile Krems", "Casino Baden"), sorted(ExcursionFilter.FilterType.CITY, FilterOrder.Descending))
        // From St. Pölten: Melk is nearest, Krems farthest.
        val stPoelten = LatLng(48.2, 15.6)
        // From latitude 48.2, Melk is 0.03 away, Baden 0.15 and Krems 0.21, which gives the
        // ascending order; descending reverses it.
        assertEquals(listOf("Stift Melk", "Casino Baden", "Kunstmeile Krems"), sorted(ExcursionFilter.FilterType.DISTANCE, FilterOrder.Ascending, stPoelten))
        assertEquals(listOf("Kunstmeile Krems", "Casino Baden", "Stift Melk"), sorted(ExcursionFilter.FilterType.DISTANCE, FilterOrder.Descending, stPoelten))
        // Without a location the list keeps its order.
        assertEquals(titles(all), sorted(ExcursionFilter.FilterType.DISTANCE, FilterOrder.Ascending))
    }
}
