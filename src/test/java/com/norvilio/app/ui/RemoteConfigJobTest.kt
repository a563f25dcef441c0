/*
 * Checks the rule for when maintenance counts as active, and what the maintenance screen shows.
 * Configs are built directly or mapped from the remote-config DTO, with no server involved. The
 * window is set around the current time, so the checks hold whenever they run.
 */
package com.norvilio.app.ui

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.core.entities.domain.MaintenanceConfig
import com.norvilio.core.entities.dto.FirebaseMaintenanceConfigDTO
import com.norvilio.core.entities.toDomain
import org.joda.time.DateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ComposeScreen

/** The remote config's rule (the job runs from the start in com.norvilio.app.ShellJobsTest): maintenance is on only inside its window. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class RemoteConfigJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun maintenanceIsActiveOnlyInsideItsWindowAndShowsItsTexts() {
        val now = DateTime.now()
        val active = MaintenanceConfig("Bis 12 Uhr", now.minusHours(1), now.plusHours(1), true, "Wartung")
        // The window runs from an hour ago to an hour ahead and the flag is on, so it is active.
        assertTrue(active.isMaintenanceActive)
        // Each copy breaks one condition: the flag off, the window ended a minute ago, or the
        // window starts in a minute. Each alone makes maintenance inactive.
        assertFalse(active.copy(maintenance = false).isMaintenanceActive)
        assertFalse(active.copy(endDate = now.minusMinutes(1)).isMaintenanceActive)
        assertFalse(active.copy(startDate = now.plusMinutes(1)).isMaintenanceActive)

        // Renders the screen on its own, outside the app, and reads back its texts.
        val texts = ComposeScreen.show { MaintenanceScreen(config = active) }.texts()
        assertTrue(texts.containsAll(listOf("Wartung", "Bis 12 Uhr")))
    }

    @Test
    fun aMaintenanceConfigWithoutDatesMapsToNoDatesAndIsNotActive() {
        // No start or end date is given, so both map to null.
        val config = FirebaseMaintenanceConfigDTO(description = "x", maintenance = true, title = "Wartung").toDomain()
        assertNull(config.startDate)
        assertNull(config.endDate)
        // With no window, maintenance is inactive even though its flag is true.
        assertFalse(config.isMaintenanceActive)
    }
}
