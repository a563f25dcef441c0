/*
 * Sends one batch trip request from a fixed origin to two destinations through TripBatchClient on
 * the test graph's HTTP client. It then checks that the result map is keyed by the ids sent with
 * each destination.
 */
package app.trip.network

import androidx.test.core.app.ApplicationProvider
import api.model.GeoPosition
import app.serialization.holders.TripBatchRequest
import app.serialization.holders.TripObjectRequest
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.excursions.ExcursionsTestGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The trip client (Layer B, which nothing calls yet): one request for several destinations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class TripBatchClientTest {
    private val graph = ExcursionsTestGraph(ApplicationProvider.getApplicationContext())

    @Test
    fun tripsComeBackByDestinationKey() = runBlocking {
        val request = TripBatchRequest(
            dateTime = 1780300800000, searchForArrival = false, origin = GeoPosition(48.2036, 15.6234),
            dest = listOf(TripObjectRequest(GeoPosition(48.228, 15.332), "1"), TripObjectRequest(GeoPosition(48.41, 15.60), "2")),
        )
        val trips = TripBatchClient(graph.httpClient).postBatchRequest(request)
        // This is set equality: the response must contain exactly the two ids given in the
        // request, with none missing and none extra.
        assertEquals(setOf("1", "2"), trips.keys)
        // Passes if at least one destination has a non-empty leg list. A null trip or null legs
        // makes the comparison with true fail, so such entries do not count.
        assertTrue(trips.values.any { it.trip?.legs?.isNotEmpty() == true })
    }
}
